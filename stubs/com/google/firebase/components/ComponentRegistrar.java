// Stands in for Firebase's component registrar: a library's list of components.
package com.google.firebase.components;

import app.components.RegisteredComponent;

import java.util.List;

public interface ComponentRegistrar {
    List<RegisteredComponent> getComponents();
}
