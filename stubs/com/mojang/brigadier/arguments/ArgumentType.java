// Stand-in for brigadier's argument type: reads its value at the reader's cursor.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public interface ArgumentType<T> {
	T parse(StringReader reader);
}
