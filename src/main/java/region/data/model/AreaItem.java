/*
 * Immutable holder for one district row. Only the name can be read; id, code and short name are
 * stored but have no getter.
 */
package region.data.model;

/**
 * 区县 (area 表的一行)
 */
public class AreaItem {

    private final int id;
    private final int code;
    private final String name;
    private final String shortName;

    public AreaItem(int id, int code, String name, String shortName) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }
}
