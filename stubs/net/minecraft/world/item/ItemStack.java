// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public record ItemStack(Item item, int count) {
    // getCount
    public int m_41613_() {
        return count;
    }

    // isEmpty
    public boolean m_41619_() {
        // Unlike Minecraft, an air stack with a positive count is not empty here.
        return count <= 0;
    }

    // is(TagKey)
    public boolean m_204117_(TagKey<Item> tag) {
        return item.tags().contains(tag);
    }
}
