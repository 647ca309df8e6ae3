/*
 * Immutable holder for one province row. Unlike the city and district items its code is a String,
 * and only the name has a getter.
 */
package region.data.model;

/**
 * 省份 (province 表的一行)
 */
public class ProvinceItem {

    private final int id;
    private final String name;
    private final String code;
    private final String spell;

    public ProvinceItem(int id, String name, String code, String spell) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.spell = spell;
    }

    public String getName() {
        return name;
    }
}
