package so.ttq.citySelect.model;

import java.io.Serializable;

/**
 * One city of the picker: the region id the server knows it by, and its name. It travels back to
 * the caller as the "picked_city" extra.
 */
public class City implements Serializable {

    private final long id;
    private final String name;

    public City(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
