// Stand-in for MaLiLib's IInitializationHandler: registers a mod's handlers once the game is up.
package fi.dy.masa.malilib.interfaces;

public interface IInitializationHandler {
    void registerModHandlers();
}
