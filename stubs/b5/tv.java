// Stand-in for the ads SDK's JS engine; G() marks it as one that may be destroyed.
package b5;

public class tv implements kv {
    public boolean destroyable;

    public void G() {
        destroyable = true;
    }
}
