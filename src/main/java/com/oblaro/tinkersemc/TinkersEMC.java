/*
 * Declares the empty mod class that Forge loads under the id tinkersemc.
 */
package com.oblaro.tinkersemc;

import net.minecraftforge.fml.common.Mod;

@Mod("tinkersemc")
public class TinkersEMC {
}
