/*
 * Immutable holder for one city row with id, numeric code, name, spell and short name. Only the
 * name has a getter; the other fields are stored but never read here.
 */
package region.data.model;

/**
 * 城市 (city 表的一行)
 */
public class CityItem2 {

    private final int id;
    private final int code;
    private final String name;
    private final String spell;
    private final String shortName;

    public CityItem2(int id, int code, String name, String spell, String shortName) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.spell = spell;
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }
}
