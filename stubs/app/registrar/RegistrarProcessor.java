// Stands in for the Firebase runtime's registrar processor: turns a registrar into the components to register.
package app.registrar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List wrapComponents(ComponentRegistrar componentRegistrar);
}
