/*
 * Maps a Cgm record's raw type string to its CgmType by exact, case-sensitive comparison with each
 * constant's typeName, and also exposes the result as a property. The JvmName annotations give
 * Java callers the class MultipleCgmEntityKt and the getter cgmTypeOf.
 */
@file:JvmName("MultipleCgmEntityKt")

package so.ttqv2.repository.entity.bgsource

fun MultipleCgmEntity.Cgm.getCgmType(): MultipleCgmEntity.CgmType {
    // For example, "wt2" yields Aidex2, while "WT2" falls through to NONE; "none" has no branch of
    // its own but still ends at NONE.
    return when (type) {
        MultipleCgmEntity.CgmType.OTTAI.typeName -> {
            MultipleCgmEntity.CgmType.OTTAI
        }
        MultipleCgmEntity.CgmType.SINO.typeName -> {
            MultipleCgmEntity.CgmType.SINO
        }
        MultipleCgmEntity.CgmType.SISENSING.typeName -> {
            MultipleCgmEntity.CgmType.SISENSING
        }
        MultipleCgmEntity.CgmType.Aidex.typeName -> {
            MultipleCgmEntity.CgmType.Aidex
        }
        MultipleCgmEntity.CgmType.Aidex2.typeName -> {
            MultipleCgmEntity.CgmType.Aidex2
        }
        MultipleCgmEntity.CgmType.NS.typeName -> {
            MultipleCgmEntity.CgmType.NS
        }
        MultipleCgmEntity.CgmType.YUWELL.typeName -> {
            MultipleCgmEntity.CgmType.YUWELL
        }
        MultipleCgmEntity.CgmType.SISENSINGQX.typeName -> {
            MultipleCgmEntity.CgmType.SISENSINGQX
        }
        MultipleCgmEntity.CgmType.SISENSINGDGJK.typeName -> {
            MultipleCgmEntity.CgmType.SISENSINGDGJK
        }
        else -> MultipleCgmEntity.CgmType.NONE
    }
}

val MultipleCgmEntity.Cgm.cgmType: MultipleCgmEntity.CgmType
    /**
     * Nothing is cached, so the lookup runs again on every access.
     */
    @JvmName("cgmTypeOf") get() = getCgmType()
