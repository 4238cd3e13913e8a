/*
 * Ties resource ids to typed property delegates. The first two read through a Context supplier and
 * the fragment ones through an RxFragment. Each delegate passes its id to the lookup object named
 * for its value type.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import com.galrotro.android.ui.RxFragment

class StringResDelegate(contextProvider: () -> Context, res: Int) :
    PropertyDelegate<String>(contextProvider, StringResLambda(res))

class IntegerResDelegate(contextProvider: () -> Context, res: Int) :
    PropertyDelegate<Int>(contextProvider, IntegerResExtractor(res))

class FragmentStringResDelegate(rxFragment: RxFragment, res: Int) :
    FragmentPropertyDelegate<String>(rxFragment, StringResExtractor(res))

class FragmentColorResDelegate(rxFragment: RxFragment, res: Int) :
    FragmentPropertyDelegate<Int>(rxFragment, ColorResExtractor(res))

class FragmentDimenResDelegate(rxFragment: RxFragment, res: Int) :
    FragmentPropertyDelegate<Int>(rxFragment, DimenResExtractor(res))
