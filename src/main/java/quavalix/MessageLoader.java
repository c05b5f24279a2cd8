/*
 * Loads messages.json through ConfigLoader.load, writing MessageConfig defaults when it is absent.
 */
package quavalix;

public class MessageLoader {
    public static MessageConfig loadConfig() {
        return ConfigLoader.load("messages.json", MessageConfig.class, new MessageConfig());
    }
}
