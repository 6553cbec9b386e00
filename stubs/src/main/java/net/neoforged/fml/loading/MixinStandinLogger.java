// Plain stand-in for MixinStandinLogger.
package net.neoforged.fml.loading;

import org.spongepowered.asm.logging.*;

public final class MixinStandinLogger extends LoggerAdapterAbstract {
    public MixinStandinLogger(String id) { super(id); }

    @Override public String getType() { return "galsavia stand-in stderr logger"; }

    @Override public void catching(Level level, Throwable t) { log(level, "Catching " + t, t); }

    @Override public void log(Level level, String message, Object... params) {
        if (level.ordinal() > Level.WARN.ordinal()) return;
        FormattedMessage formatted = new FormattedMessage(message, params);
        emit(level, formatted.getMessage(), formatted.hasThrowable() ? formatted.getThrowable() : null);
    }

    @Override public void log(Level level, String message, Throwable t) {
        if (level.ordinal() <= Level.WARN.ordinal()) emit(level, message, t);
    }

    @Override public <T extends Throwable> T throwing(T t) { return t; }

    private void emit(Level level, String message, Throwable t) {
        String line = "[" + getId() + "/" + level + "] " + message;
        boolean missingTarget = message.startsWith("@Mixin target ") && message.contains(" was not found");
        if (level == Level.WARN && !missingTarget) {
            System.err.println(line);
            if (t != null) t.printStackTrace();
        } else {
            MixinAgent.recordError(line, t);
        }
    }
}
