// Stand-in for the permissions library's result handler: b() when all are granted, a(...) with the
// ones denied.
package z7;

import android.content.Context;

import java.util.ArrayList;

public abstract class a_2 {
    public abstract void b();

    public abstract void a(Context context, ArrayList<String> deniedPermissions);
}
