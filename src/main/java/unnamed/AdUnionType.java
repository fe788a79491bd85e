/*
 * Enumerates ad union kinds; getLowerCaseName lowercases the constant name, e.g. AD_UNION_FEED
 * gives "ad_union_feed".
 */
package unnamed;

public enum AdUnionType {

    NO_VALUE,

    AD_UNION_EXCITATION,

    AD_UNION_INSERT,

    AD_UNION_FEED,

    AD_UNION_DRAW;


    public String getLowerCaseName() {
        return name().toLowerCase();
    }

}
