/*
 * Receives either a chosen string or notice that the choosing dialog closed.
 */
package app.download.ui2;

public interface SelectionCallback {
    void onDismissed();

    void onItemSelected(String str);
}
