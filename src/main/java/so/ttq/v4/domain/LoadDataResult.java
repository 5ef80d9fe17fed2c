/*
 * Outcome of a load: failure, nothing more to load, or success.
 */
package so.ttq.v4.domain;

public enum LoadDataResult {
    FAIL, NOT_MORE, SUCCESS
}
