// Plain stand-in for com.mojang.blaze3d.vertex.PoseStack: the transform stack drawing passes along; nothing is transformed, as no vertices are made.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
