/*
 * A plain holder with no constructor logic. Nothing here sets item for a login row, so it stays
 * null unless a caller sets it.
 */
package unnamed;

/**
 * A row of the getting-around list: a card (TYPE_CARD, with its CardEntity) or the login button
 * (TYPE_LOGIN). Both fields are public and mutable.
 */
public class GettingAroundRow {

    public static final int TYPE_CARD = 1;
    public static final int TYPE_LOGIN = 2;
    public int type;
    public CardEntity item;


}
