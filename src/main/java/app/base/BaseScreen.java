/*
 * Abstract base for screens that adds nothing to Component.
 */
package app.base;

import app.core.Component;

public abstract class BaseScreen extends Component {
}
