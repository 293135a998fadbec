// Stand-in for ProjectE's NSSItem: an item or an item tag, equal by value.
package moze_intel.projecte.api.nss;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record NSSItem(ResourceLocation id, boolean tag) implements NormalizedSimpleStack {
    public static NSSItem createItem(ItemStack stack) {
        return createItem(stack.item().id());
    }

    public static NSSItem createItem(ResourceLocation id) {
        return new NSSItem(id, false);
    }

    public static NSSItem createTag(ResourceLocation id) {
        return new NSSItem(id, true);
    }

    @Override
    public String toString() {
        return (tag ? "item tag #" : "item ") + id;
    }
}
