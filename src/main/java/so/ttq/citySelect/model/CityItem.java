/*
 * Holds one named group of cities, with its City entries kept in city_list.
 */
package so.ttq.citySelect.model;

import java.util.List;

public class CityItem {
    public String name;
    public List<City> city_list;
}
