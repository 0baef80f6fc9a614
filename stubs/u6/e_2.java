// Stands in for Material's snackbar-manager callback: shows or dismisses one snackbar.
package u6;

public interface e_2 {
    void show();

    void dismiss(int event);
}
