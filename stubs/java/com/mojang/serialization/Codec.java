// Stand-in for DataFixerUpper's Codec. The stand-in saves no game, so a codec only marks a component as persistent.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() { };
    Codec<Integer> INT = new Codec<>() { };
}
