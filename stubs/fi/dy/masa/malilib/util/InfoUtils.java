// Stand-in for MaLiLib's InfoUtils: the message a player would see, printed with its type.
package fi.dy.masa.malilib.util;

import fi.dy.masa.malilib.gui.Message;

public class InfoUtils {
    public static void showGuiOrActionBarMessage(Message.MessageType type, String translationKey, Object... args) {
        System.out.println("[" + type + "] " + StringUtils.translate(translationKey, args));
    }
}
