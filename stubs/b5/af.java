// Stand-in for the ads SDK's progress-update runnable: hands the four values to the kind-8 holder's bf.
package b5;

import app.galdarel.TaggedHolder;

public class af implements Runnable {
    private final TaggedHolder holder;
    private final int value1;
    private final int value2;
    private final int value3;
    private final float factor;

    public af(TaggedHolder holder, int value1, int value2, int value3, float factor) {
        this.holder = holder;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.factor = factor;
    }

    @Override
    public void run() {
        ((bf) holder.second).a(value1, value2, value3, factor);
    }
}
