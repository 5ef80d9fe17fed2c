/*
 * Template for rinse(): the subclass builds the bean in onRinseing, then clean() runs on it before
 * it is returned.
 */
package so.ttq.v3.protocol;

import so.ttq.v3.domain.Cleanable;
import so.ttq.v3.domain.Rinseable;

public abstract class AbstractDataSource<Bean extends Cleanable> implements Rinseable<Bean> {
    @Override
    public final Bean rinse() {
        Bean bean = onRinseing();
        bean.clean();
        return bean;
    }

    protected abstract Bean onRinseing();
}
