/*
 * Tracks a local page index starting at 0 and a page size that defaults to 30. next() returns a
 * copy one page further and leaves the receiver unchanged, e.g. page 0 size 30 gives page 1 size
 * 30.
 */
package so.ttq.v3.domain;

public class LocalPageInfo {

    private int current;
    private int size;

    public LocalPageInfo(){ this(30);}

    public LocalPageInfo(int size){
        this.size = size;
        this.current = 0;
    }

    public int getCurrent(){ return this.current; }

    public int getSize(){ return this.size; }

    public LocalPageInfo next(){
        LocalPageInfo next = (LocalPageInfo) clone();
        next.current++;
        return next;
    }

    @Override
    public Object clone(){
        LocalPageInfo that = new LocalPageInfo();
        that.current = this.current;
        that.size = this.size;
        return that;
    }
}
