// Stand-in for the ads SDK's JS engine being loaded; F() releases it.
package b5;

public class sv {
    public boolean released;

    public void F() {
        released = true;
    }
}
