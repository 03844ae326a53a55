// Shared helper of the printer SDK stand-ins (no device): writes one print command as one log line.
package printerstub;

import android.util.Log;

public final class PrinterLog {
    public static final String TAG = "PRINTER";

    private PrinterLog() {
    }

    /**
     * Logs {@code command name=value ...}; args are name/value pairs, and an odd last argument is
     * the printed content, quoted. For example log("text", "x", 10, "y", 20, "Hi") gives
     * {@code text x=10 y=20 "Hi"}.
     */
    public static void log(String command, Object... args) {
        StringBuilder sb = new StringBuilder(command);
        int pairs = args.length / 2 * 2;
        for (int i = 0; i < pairs; i += 2) {
            sb.append(' ').append(args[i]).append('=').append(args[i + 1]);
        }
        if (pairs < args.length) {
            String content = String.valueOf(args[pairs]).replace("\r", "\\r").replace("\n", "\\n");
            sb.append(" \"").append(content).append('"');
        }
        Log.i(TAG, sb.toString());
    }
}
