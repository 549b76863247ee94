package unnamed;

/**
 * Pairs a position index with a CardEntity. Both fields are public and mutable.
 */
public class ChatMessageWrapper {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public int index;
    public CardEntity item;


}
