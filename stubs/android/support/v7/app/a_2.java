// Stands in for the support library's android.support.v7.app.ActionBar under its renamed name
// (what AppCompatActivity.f() returns).
package android.support.v7.app;

public class a_2 extends ActionBar {
    a_2(android.app.ActionBar bar) {
        super(bar);
    }
}
