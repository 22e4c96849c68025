// Stand-in for the B4A core runtime's B4AActivity: what every B4A activity offers the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
