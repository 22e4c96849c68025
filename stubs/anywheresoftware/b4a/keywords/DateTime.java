// Stand-in for the B4A core runtime's DateTime keyword: the clock and date formatting.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    public long getNow() {
        return System.currentTimeMillis();
    }

    public void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    public String Date(long ticks) {
        return dateFormat.format(new Date(ticks));
    }
}
