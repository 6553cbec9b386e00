// Plain stand-in for SimplePreparableReloadListener.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.*;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    /**
     * Runs both steps synchronously, while vanilla splits them across executors.
     */
    @Override
    public final void reload(ResourceManager resources) {
        apply(prepare(resources, ProfilerFiller.INACTIVE), resources, ProfilerFiller.INACTIVE);
    }

    protected abstract T prepare(ResourceManager resources, ProfilerFiller profiler);

    protected abstract void apply(T prepared, ResourceManager resources, ProfilerFiller profiler);
}
