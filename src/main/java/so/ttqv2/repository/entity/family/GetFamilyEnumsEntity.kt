/*
 * Holds a response of enum-style options, each option a pair of an integer key and a text value.
 * The outer entity extends BaseEntity and wraps a single nullable DataEntity. DataEntity groups
 * the options into named lists, one list per category. Every category has its own small data class
 * with the same key and value shape, so lists of different categories cannot be swapped by mistake
 * at compile time.
 */
package so.ttqv2.repository.entity.family

import so.ttqv2.repository.entity.BaseEntity

/**
 * Because `data` is the only constructor parameter and it defaults to null, Kotlin also emits a
 * no-argument constructor on the JVM. Callers must handle a null `data`, which is also the result
 * of calling that no-argument constructor.
 */
data class GetFamilyEnumsEntity(
    val data: DataEntity? = null
) : BaseEntity() {
    /**
     * All 31 lists are non-null and have no defaults, so calling this constructor from Kotlin
     * requires every list. An empty category needs an empty list, not null. The snake_case
     * property names are kept without any renaming annotation, so a reflection-based mapper would
     * match keys spelled exactly this way.
     */
    data class DataEntity(
        val birth_method: List<BirthMethod>,
        val birth_weight: List<BirthWeight>,
        val c_peptide_unit: List<CPeptideUnit>,
        val common_high_burden_disease: List<CommonHighBurdenDisease>,
        val diabetes_or_autoimmune_type: List<DiabetesOrAutoimmuneType>,
        val drinking_status: List<DrinkingStatu>,
        val gada_result: List<GadaResult>,
        val has_abnormal_fbs_2hbs: List<HasAbnormalFbs2hb>,
        val has_antibiotics_3months: List<HasAntibiotics3month>,
        val has_chronic_disease: List<HasChronicDisease>,
        val has_family_diabetes: List<HasFamilyDiabete>,
        val has_hormones_3months: List<HasHormones3month>,
        val has_long_term_medication: List<HasLongTermMedication>,
        val has_other_autoimmune_disease: List<HasOtherAutoimmuneDisease>,
        val has_prebiotics_3months: List<HasPrebiotics3month>,
        val has_symptoms_three_more_one_less: List<HasSymptomsThreeMoreOneLes>,
        val has_thyroid_disease: List<HasThyroidDisease>,
        val hla_dob1_result: List<HlaDob1Result>,
        val hla_dqa1_result: List<HlaDqa1Result>,
        val hla_drb1_result: List<HlaDrb1Result>,
        val ia2a_result: List<Ia2aResult>,
        val iaa_result: List<Ia2aResult>,
        val ica_result: List<IcaResult>,
        val metabolic_related_disease: List<MetabolicRelatedDisease>,
        val prepatation_type: List<PrepatationType>,
        val relationship_type: List<RelationshipType>,
        val sex: List<Sex>,
        val smoking_status: List<SmokingStatu>,
        val type1_diabetes_stage: List<Type1DiabetesStage>,
        val vitamin_d25_unit: List<VitaminD25Unit>,
        val znt8a_result: List<Znt8aResult>
    )

    /**
     * Each option type gets equals, hashCode, copy and toString from `key` and `value` alone.
     * Generated equality also compares the class, so BirthMethod(1, "a") is not equal to
     * BirthWeight(1, "a") even though both fields match.
     */
    data class BirthMethod(
        val key: Int,
        val value: String
    )

    data class BirthWeight(
        val key: Int,
        val value: String
    )

    data class CPeptideUnit(
        val key: Int,
        val value: String
    )

    data class CommonHighBurdenDisease(
        val key: Int,
        val value: String
    )

    data class DiabetesOrAutoimmuneType(
        val key: Int,
        val value: String
    )

    data class DrinkingStatu(
        val key: Int,
        val value: String
    )

    data class GadaResult(
        val key: Int,
        val value: String
    )

    data class HasAbnormalFbs2hb(
        val key: Int,
        val value: String
    )

    data class HasAntibiotics3month(
        val key: Int,
        val value: String
    )

    data class HasChronicDisease(
        val key: Int,
        val value: String
    )

    data class HasFamilyDiabete(
        val key: Int,
        val value: String
    )

    data class HasHormones3month(
        val key: Int,
        val value: String
    )

    data class HasLongTermMedication(
        val key: Int,
        val value: String
    )

    data class HasOtherAutoimmuneDisease(
        val key: Int,
        val value: String
    )

    data class HasPrebiotics3month(
        val key: Int,
        val value: String
    )

    data class HasSymptomsThreeMoreOneLes(
        val key: Int,
        val value: String
    )

    data class HasThyroidDisease(
        val key: Int,
        val value: String
    )

    data class HlaDob1Result(
        val key: Int,
        val value: String
    )

    data class HlaDqa1Result(
        val key: Int,
        val value: String
    )

    data class HlaDrb1Result(
        val key: Int,
        val value: String
    )

    data class Ia2aResult(
        val key: Int,
        val value: String
    )

    data class IcaResult(
        val key: Int,
        val value: String
    )

    data class MetabolicRelatedDisease(
        val key: Int,
        val value: String
    )

    data class PrepatationType(
        val key: Int,
        val value: String
    )

    data class RelationshipType(
        val key: Int,
        val value: String
    )

    /**
     * The same key and value shape is used here. Two Sex items are equal only when both their key
     * and their value match.
     */
    data class Sex(
        val key: Int,
        val value: String
    )

    data class SmokingStatu(
        val key: Int,
        val value: String
    )

    data class Type1DiabetesStage(
        val key: Int,
        val value: String
    )

    data class VitaminD25Unit(
        val key: Int,
        val value: String
    )

    /**
     * This is the last category type. Its generated toString prints both fields, for example
     * Znt8aResult(2, "x") gives "Znt8aResult(key=2, value=x)".
     */
    data class Znt8aResult(
        val key: Int,
        val value: String
    )
}
