/*
 * Maps male and female to the integer codes 1 and 2 returned by getLayer.
 */
package so.ttq.v4.domain.bis;

/**
 * 性别
 */
public enum  Gender {
    MALE(1),FEMALE(2);
    private final int layer;
    Gender(int layer){
        this.layer = layer;
    }
    public final int getLayer(){
        return layer;
    }
}
