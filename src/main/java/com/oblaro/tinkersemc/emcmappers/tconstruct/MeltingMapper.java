/*
 * Derives EMC conversions from Tinkers' Construct melting recipes, from item inputs to fluid
 * outputs. A first pass groups every accepted input stack of every recipe under its output fluid,
 * using two local classes. It skips head and note-block-top-instrument items, and lets the first
 * trim-material or ingot stack replace and lock its fluid's group. A second pass, run only after
 * all recipes are grouped, registers one conversion per surviving entry, from the entry's item
 * count to its fluid amount. Recipe order therefore decides which inputs survive.
 */
package com.oblaro.tinkersemc.emcmappers.tconstruct;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.oblaro.tinkersemc.utils.EMCMapperUtils;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import moze_intel.projecte.api.mapper.EMCMapper;
import moze_intel.projecte.api.mapper.IEMCMapper;
import moze_intel.projecte.api.mapper.collector.IMappingCollector;
import moze_intel.projecte.api.nss.NSSFluid;
import moze_intel.projecte.api.nss.NSSItem;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

import org.slf4j.Logger;

import slimeknights.mantle.recipe.helper.RecipeHelper;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.melting.MeltingRecipe;

@EMCMapper(requiredMods = "tconstruct")
public class MeltingMapper implements IEMCMapper<NormalizedSimpleStack, Long> {

    /**
     * These are item tag keys, as TagKey<Item> requires. The first two exclude stacks and the last
     * two mark preferred inputs.
     */
    private static final TagKey<Item> HEADS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.parse("forge:heads"));
    private static final TagKey<Item> NOTEBLOCK_TOP_INSTRUMENTS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.parse("minecraft:noteblock_top_instruments"));

    private static final TagKey<Item> TRIM_MATS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.parse("minecraft:trim_materials"));
    private static final TagKey<Item> INGOTS_TAG = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.parse("forge:ingots"));

    @Override
    public String getName() {
        return "tinkers' melting mapper";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public void addMappings(IMappingCollector<NormalizedSimpleStack, Long> iMappingCollector,
                            CommentedFileConfig commentedFileConfig,
                            ReloadableServerResources reloadableServerResources,
                            RegistryAccess registryAccess,
                            ResourceManager resourceManager) {
        final var collector = EMCMapperUtils.getCollector(iMappingCollector);
        if (collector == null) return;

        final RecipeManager recipeManager = reloadableServerResources.m_206887_();
        final List<MeltingRecipe> recipes = RecipeHelper.getRecipes(recipeManager, TinkerRecipeTypes.MELTING.get(), MeltingRecipe.class);

        // This is one pairing: inputCount items of inputType melt into outAmount fluid units. The
        // Lombok constructor takes the fields in that order.
        @AllArgsConstructor
        @Getter
        class SingleMaterialRecipe {
            private final int outAmount; // fluid输出数量
            private final NormalizedSimpleStack inputType; // item输入物品类型
            private final int inputCount; // item输入物品数量
        }

        // Holds the pairings for one output fluid. Once locked, it holds exactly one trim-material
        // or ingot pairing and ignores every later stack.
        @Getter
        class MaterialRecipes {
            private final NormalizedSimpleStack outType; // fluid输出类型
            private final List<SingleMaterialRecipe> inputs = new ArrayList<>();
            // 锁定后不再增加配方
            @Setter
            private boolean locked = false;

            public MaterialRecipes(NormalizedSimpleStack outType) {
                this.outType = outType;
            }

        }

        // 将recipes按照fluid分组
        Map<NormalizedSimpleStack, MaterialRecipes> finalRecipes = new HashMap<>();
        for (MeltingRecipe recipe : recipes) {
            var out = NSSFluid.createFluid(recipe.getOutput());
            final int amount = recipe.getOutput().getAmount();

            // Each stack the input yields is treated as a separate way to get the same fluid
            // amount.
            final var stacks = recipe.getInput().m_43908_();
            for (ItemStack inputStack : stacks) {
                // 头颅不处理
                if (inputStack.m_204117_(HEADS_TAG)) {
                    LogUtils.getLogger().atInfo().log("fuck the recipe of skulls");
                    continue;
                }
                if (inputStack.m_204117_(NOTEBLOCK_TOP_INSTRUMENTS_TAG)) {
                    LogUtils.getLogger().atInfo().log("WHY THE FUCK");
                    continue;
                }
                // The group is created only for stacks past the exclusions, so a fluid reached
                // solely through excluded items gets no conversions.
                final var matR = finalRecipes.computeIfAbsent(out, MaterialRecipes::new);

                // 如果已经有锁了，那么就不再增加配方
                if (matR.isLocked()) continue;

                // 甲饰材料和锭的配方优先：清除已有配方并锁定
                if (inputStack.m_204117_(TRIM_MATS_TAG) || inputStack.m_204117_(INGOTS_TAG)) {
                    // Take a fluid whose stacks come as nugget, then ingot, then block: it keeps
                    // only the ingot. The nugget is cleared here and the block is skipped by the
                    // lock check above.
                    matR.setLocked(true);
                    matR.getInputs().clear();
                }

                final var inputType = NSSItem.createItem(inputStack);
                // The stack's count becomes the input quantity, so a 2-item stack yielding 90
                // units maps as 2 items for 90 units.
                final var inputCount = inputStack.m_41613_();
                matR.getInputs().add(
                        new SingleMaterialRecipe(amount, inputType, inputCount)
                );
            }
        }

        Logger logger = LogUtils.getLogger();

        // Groups are visited in HashMap order. Each surviving pairing, locked or not, becomes a
        // single-item conversion.
        finalRecipes.values().forEach(matRecipes -> {
            matRecipes.getInputs().forEach(recipe -> {
                Map<NormalizedSimpleStack, Integer> input = new HashMap<>();
                input.put(recipe.getInputType(), recipe.getInputCount());

                logger.atDebug().log("out:" + matRecipes.getOutType() + ", amount:" + recipe.outAmount + ", input:" + input);

                collector.addConversion(
                        recipe.outAmount,
                        matRecipes.outType,
                        input,
                        EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);
            });
        });
    }
}
