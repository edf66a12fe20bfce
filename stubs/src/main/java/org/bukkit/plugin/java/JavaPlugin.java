// Stand-in for the Bukkit API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;

    /**
     * Called by the server once it has created the plug-in, before enabling it.
     */
    public final void init(PluginDescriptionFile description) {
        this.description = description;
    }

    public void onEnable() {
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }
}
