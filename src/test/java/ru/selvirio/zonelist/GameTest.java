package ru.selvirio.zonelist;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import host.GameHost;

/** Starts the mod as the game does (one JVM per test class) and plays commands of stubs/host/GameHost. */
abstract class GameTest {
    /**
     * This is a relative path, so it resolves against the working directory of the test JVM.
     */
    static final Path CONFIG_FILE = Path.of("config", "litematica-zone-list.json");

    static void start(String configJson) throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        // Removes a file left by an earlier run. With null the game starts with no file at all.
        Files.deleteIfExists(CONFIG_FILE);
        if (configJson != null) {
            Files.writeString(CONFIG_FILE, configJson);
        }
        GameHost.start();
        GameHost.joinWorld();
    }

    /** Runs the commands and returns what they printed. */
    static String run(String... commands) throws Exception {
        // System.out is swapped for a buffer to capture what the commands print. The finally block
        // puts it back even if a command throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            for (String command : commands) {
                GameHost.command(command);
            }
        } finally {
            System.setOut(out);
        }
        // Echoes the captured text so it still shows in the test output.
        out.print(buffer);
        return buffer.toString();
    }
}
