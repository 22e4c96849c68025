// Stand-in for the B4A core runtime's LabelWrapper: a wrapper of a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
