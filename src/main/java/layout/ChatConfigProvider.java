package layout;

/**
 * The chat helper a chat page sets in PageConfig.helper.
 */
public class ChatConfigProvider {
}
