// Stand-in for Minecraft's Registries: only the item registry's key.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    // ITEM
    public static final ResourceLocation f_256913_ = ResourceLocation.parse("item");
}
