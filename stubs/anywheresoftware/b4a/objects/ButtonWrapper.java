// Stand-in for the B4A core runtime's ButtonWrapper: a wrapper of a Button (raises Click).
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
