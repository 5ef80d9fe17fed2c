/*
 * An abstract activity base that adds no members to AbstractActivity.
 */
package so.ttq.v3.base.activity;

public abstract class AbstractSwipeActivity extends AbstractActivity {
}
