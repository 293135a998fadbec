// Stand-in for Minecraft's Item: its id and the item tags it is in.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record Item(ResourceLocation id, Set<TagKey<Item>> tags) {
    // for making input: an item from its id and the ids of its tags
    public Item(String id, String... tags) {
        this(ResourceLocation.parse(id), Arrays.stream(tags)
                .map(tag -> TagKey.<Item>m_203882_(Registries.f_256913_, ResourceLocation.parse(tag)))
                .collect(Collectors.toSet()));
    }
}
