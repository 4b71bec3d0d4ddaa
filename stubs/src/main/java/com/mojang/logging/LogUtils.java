// Stand-in for Mojang's com.mojang.logging.LogUtils, for this mod (not the game).
package com.mojang.logging;

import org.slf4j.*;

public final class LogUtils {
    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
