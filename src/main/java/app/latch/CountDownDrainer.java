package app.latch;

import java.util.concurrent.CountDownLatch;

public class CountDownDrainer extends CountDownLatch {
    // Counts the latch down to zero, releasing every waiting thread.
    public void drain() {
        // The loop ends once countDown has brought the count to zero. A latch already at zero
        // returns at once.
        while (getCount() > 0) {
            countDown();
        }
    }

    public CountDownDrainer(int count) {
        super(count);
    }
}
