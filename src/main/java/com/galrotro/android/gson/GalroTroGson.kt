/*
 * Builds the app's shared Gson configuration: a getter assembles a fresh GsonBuilder with a date
 * pattern, scalar and string-wrapper adapters and a long run of PolymorphicTypeAdapterFactory
 * registrations, and two Gson instances are created from it when the object initializes. Each
 * polymorphic block walks an enum's values(), maps each constant through an exhaustive when to a
 * concrete class or null, and registers only the non-null pairs, in most blocks after naming a
 * default subtype. Because every getter call starts from scratch, the pretty-printing instance
 * gets the same registrations but keeps its own setting.
 */
package com.galrotro.android.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutTypeAdapter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentDefault
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedDataType
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.notifications.api.ConditionResponse
import com.galrotro.android.db.history.AutocompleteDTO
import com.galrotro.android.db.history.AutocompleteDefaultDTO
import com.galrotro.android.db.history.AutocompleteEventDTO
import com.galrotro.android.db.history.AutocompleteListDTO
import com.galrotro.android.db.history.AutocompletePassDTO
import com.galrotro.android.db.history.AutocompletePerformerDTO
import com.galrotro.android.db.history.AutocompleteSuggestionDTO
import com.galrotro.android.db.history.AutocompleteVenueDTO
import com.galrotro.android.db.history.ResultType
import com.galrotro.android.gson.adapter.StringWrapperTypeAdapter
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.support.api.model.Action
import com.galrotro.android.support.api.model.TypeMetaName
import com.galrotro.api.gson.AccessTokenTypeAdapter
import com.galrotro.api.gson.ApiEnumTypeAdapter
import com.galrotro.api.gson.BooleanTypeAdapter
import com.galrotro.api.gson.ColorArgbTypeAdapter
import com.galrotro.api.gson.ColorRgbTypeAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactory
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.gson.TransferRecipientTypeAdapter
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.PhoneNumber
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.autocomplete.AutocompleteTopResult
import com.galrotro.api.model.autocomplete.AutocompleteTopResultDefault
import com.galrotro.api.model.autocomplete.AutocompleteTopResultEvent
import com.galrotro.api.model.autocomplete.AutocompleteTopResultList
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformer
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformerPass
import com.galrotro.api.model.autocomplete.AutocompleteTopResultType
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenue
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenuePass
import com.galrotro.api.model.checkout.Fulfillment
import com.galrotro.api.model.checkout.FulfillmentDefault
import com.galrotro.api.model.checkout.FulfillmentElectronic
import com.galrotro.api.model.checkout.FulfillmentShipping
import com.galrotro.api.model.checkout.FulfillmentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.discovery.ListResourceArguments
import com.galrotro.api.model.discovery.ListResourceArgumentsDeserializer
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.sales.BankPayoutMethodFunding
import com.galrotro.api.model.sales.EmailPayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodFunding
import com.galrotro.api.model.sales.PayoutMethodFundingDefault
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PhonePayoutMethodFunding
import com.galrotro.api.model.sales.SroAccountCreditPayoutMethodFunding
import com.galrotro.api.model.tickets.TicketGroupHistoryDefault
import com.galrotro.api.model.tickets.TicketGroupHistoryListing
import com.galrotro.api.model.tickets.TicketGroupHistoryPurchase
import com.galrotro.api.model.tickets.TicketGroupHistorySale
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionDefault
import com.galrotro.api.model.transactions.TransactionListing
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionThirdParty
import com.galrotro.api.model.transactions.TransactionTransfer
import com.galrotro.api.model.transactions.TransactionType
import com.galrotro.api.model.transactions.TransactionUserIngestion
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.event.EventSaleMode
import com.galrotro.domain.common.model.tickets.TicketGroupHistory
import com.galrotro.domain.common.model.tickets.TicketGroupHistoryType
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.domain.common.ui.ColorArgb
import com.galrotro.domain.common.ui.ColorRgb

object GalroTroGson {
    /**
     * Created once, when the object is first initialized. Calling baseGsonBuilder here works even
     * though that property is declared further down, because it is a getter with no backing field.
     * If it were turned into a stored property with an initializer, it would still be null when
     * this line runs, and initialization would fail.
     */
    val standardGson: Gson = baseGsonBuilder.create()

    /**
     * Gets its own fresh builder from the getter, so setPrettyPrinting affects only this instance
     * and standardGson keeps compact output. Both share every registration below. Pretty printing
     * changes only the indentation and line breaks of written JSON, not how JSON is read.
     */
    val prettyPrintStandard: Gson = baseGsonBuilder
        .setPrettyPrinting()
        .create()

    /**
     * Every access runs the whole body and returns a new GsonBuilder, so a caller can add settings
     * without touching standardGson or prettyPrintStandard. The cost is that each access builds
     * every adapter and factory again, so code that only needs the standard configuration should
     * reuse the two ready-made instances.
     */
    val baseGsonBuilder: GsonBuilder
        get() {
            // One BooleanTypeAdapter instance serves both the primitive type
            // (java.lang.Boolean.TYPE) and the boxed java.lang.Boolean. Non-null Kotlin Boolean
            // fields compile to primitive boolean and nullable Boolean? fields compile to the
            // boxed type, so Gson resolves both kinds of field to the same adapter.
            val booleanTypeAdapter = BooleanTypeAdapter()
            // Gson checks registered adapters and factories from the most recently registered
            // backwards, so a later entry for the same type takes precedence. The date pattern
            // applies to java.util.Date and has no zone offset, so text is parsed and formatted in
            // the JVM's default time zone. nullSafe() wraps the AccessToken and colour adapters so
            // that a JSON null reads as null and a null value writes as JSON null without reaching
            // the wrapped adapter. Each string wrapper gets a constructor reference to build the
            // wrapper and a property reference to take the string back out.
            return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapter(AccessToken::class.java, AccessTokenTypeAdapter().nullSafe())
                .registerTypeAdapter(
                    java.lang.Boolean.TYPE,
                    booleanTypeAdapter,
                )
                .registerTypeAdapter(
                    Boolean::class.javaObjectType,
                    booleanTypeAdapter,
                )
                .registerTypeAdapter(
                    java.lang.Boolean.TYPE,
                    booleanTypeAdapter,
                )
                .registerTypeAdapter(ColorRgb::class.java, ColorRgbTypeAdapter.nullSafe())
                .registerTypeAdapter(ColorArgb::class.java, ColorArgbTypeAdapter.nullSafe())
                .registerTypeAdapter(
                    ProtectedString::class.java,
                    StringWrapperTypeAdapter(
                        readMapper = ::ProtectedString,
                        writeMapper = ProtectedString::value,
                    ),
                )
                .registerTypeAdapter(
                    PhoneNumber::class.java,
                    StringWrapperTypeAdapter(
                        readMapper = ::PhoneNumber,
                        writeMapper = PhoneNumber::rawValue,
                    ),
                )
                .registerTypeAdapter(
                    EmailAddress::class.java,
                    StringWrapperTypeAdapter(
                        readMapper = ::EmailAddress,
                        writeMapper = EmailAddress::rawValue,
                    ),
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = TicketGroupHistory::class.java,
                        typeField = TicketGroupHistoryType::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(TicketGroupHistoryDefault::class.java)

                        // Walks TicketGroupHistoryType in declaration order. The when is used as
                        // an expression, so Kotlin requires it to cover every constant. Adding a
                        // constant to the enum therefore stops the build until a branch is added
                        // here, either with a class or with null to leave that value unregistered.
                        // TicketGroupHistoryDefault is registered above as the default subtype
                        // before any specific pairing.
                        TicketGroupHistoryType.values()
                            .forEach { type ->
                                val subType = when (type) {
                                    // Pairs the PURCHASE constant with TicketGroupHistoryPurchase.
                                    // Each of the six constants gets its own class, and none maps
                                    // to null.
                                    TicketGroupHistoryType.PURCHASE -> TicketGroupHistoryPurchase::class.java
                                    TicketGroupHistoryType.TRANSFER -> TicketGroupHistoryTransfer::class.java
                                    TicketGroupHistoryType.USER_INGESTION -> TicketGroupHistoryTicketIngestion::class.java
                                    TicketGroupHistoryType.LISTING -> TicketGroupHistoryListing::class.java
                                    TicketGroupHistoryType.SALE -> TicketGroupHistorySale::class.java
                                    // USER_INGESTION and THIRD_PARTY_FULFILLMENT map to classes
                                    // whose names shorten the constant (TicketIngestion,
                                    // ThirdParty). The pairing therefore comes from this table,
                                    // not from matching names.
                                    TicketGroupHistoryType.THIRD_PARTY_FULFILLMENT -> TicketGroupHistoryThirdParty::class.java
                                }

                                // Every branch above yields a class, so subType is never null here
                                // and all six constants are registered. The null check only has an
                                // effect in blocks where some branch yields null.
                                subType?.let {
                                    factory.registerSubtype(subType, type)
                                }
                            }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = Transaction::class.java,
                        typeField = TransactionType::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(TransactionDefault::class.java)

                        // Uses the same six constant names as TicketGroupHistoryType, listed in a
                        // different order. Branch order has no effect: matching is by constant,
                        // and registration follows the enum's declaration order from values().
                        TransactionType.values()
                            .forEach { type ->
                                val subType = when (type) {
                                    TransactionType.PURCHASE -> TransactionPurchase::class.java
                                    TransactionType.TRANSFER -> TransactionTransfer::class.java
                                    TransactionType.SALE -> TransactionSale::class.java
                                    TransactionType.LISTING -> TransactionListing::class.java
                                    // Here USER_INGESTION maps to TransactionUserIngestion, while
                                    // the ticket group history block maps its USER_INGESTION to
                                    // TicketGroupHistoryTicketIngestion. The two enums are
                                    // separate types, so each needs its own table.
                                    TransactionType.USER_INGESTION -> TransactionUserIngestion::class.java
                                    TransactionType.THIRD_PARTY_FULFILLMENT -> TransactionThirdParty::class.java
                                }

                                // All six branches yield a class, so each constant is registered
                                // alongside the TransactionDefault default subtype.
                                subType?.let {
                                    factory.registerSubtype(subType, type)
                                }
                            }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = Fulfillment::class.java,
                        typeField = FulfillmentType::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(FulfillmentDefault::class.java)

                        // Only two fulfillment types exist. FulfillmentDefault is registered as
                        // the default subtype before the loop pairs ELECTRONIC and SHIP.
                        FulfillmentType.values()
                            .forEach { type ->
                                val subType = when (type) {
                                    FulfillmentType.ELECTRONIC -> FulfillmentElectronic::class.java
                                    // SHIP maps to FulfillmentShipping, the one pairing in this
                                    // block whose class name does not repeat the constant.
                                    FulfillmentType.SHIP -> FulfillmentShipping::class.java
                                }

                                // Neither branch is null, so both fulfillment constants are
                                // registered.
                                subType?.let {
                                    factory.registerSubtype(subType, type)
                                }
                            }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = PayoutMethodFunding::class.java,
                        typeField = PayoutMethodFundingType::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(PayoutMethodFundingDefault::class.java)

                        // Covers five payout funding types, four of which get a class.
                        // PayoutMethodFundingDefault is the default subtype registered above.
                        PayoutMethodFundingType.values()
                            .forEach { type ->
                                val subType = when (type) {
                                    PayoutMethodFundingType.BANK -> BankPayoutMethodFunding::class.java
                                    PayoutMethodFundingType.PHONE -> PhonePayoutMethodFunding::class.java
                                    PayoutMethodFundingType.EMAIL -> EmailPayoutMethodFunding::class.java
                                    // VENMO maps to null, so this factory has no subtype
                                    // registered for that value. The only other class the factory
                                    // is given is the default subtype.
                                    PayoutMethodFundingType.VENMO -> null
                                    PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> SroAccountCreditPayoutMethodFunding::class.java
                                }

                                // This is where the null from VENMO is dropped; BANK, PHONE, EMAIL
                                // and SRO_ACCOUNT_CREDIT are registered.
                                subType?.let {
                                    factory.registerSubtype(subType, type)
                                }
                            }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = AutocompleteTopResult::class.java,
                        typeField = AutocompleteTopResultType::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(AutocompleteTopResultDefault::class.java)

                        // Covers six autocomplete top-result types, each with its own class, with
                        // AutocompleteTopResultDefault as the default subtype.
                        AutocompleteTopResultType.values().forEach { type ->

                            val subType = when (type) {
                                AutocompleteTopResultType.EVENT -> AutocompleteTopResultEvent::class.java
                                AutocompleteTopResultType.LIST -> AutocompleteTopResultList::class.java
                                AutocompleteTopResultType.PERFORMER -> AutocompleteTopResultPerformer::class.java
                                AutocompleteTopResultType.VENUE -> AutocompleteTopResultVenue::class.java
                                // The pass variants VENUE_PASS and PERFORMER_PASS get classes
                                // separate from VENUE and PERFORMER, so the two kinds stay
                                // distinct after deserialization.
                                AutocompleteTopResultType.VENUE_PASS -> AutocompleteTopResultVenuePass::class.java
                                AutocompleteTopResultType.PERFORMER_PASS -> AutocompleteTopResultPerformerPass::class.java
                            }

                            // All six constants are registered, since no branch yields null.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = AutocompleteDTO::class.java,
                        typeField = ResultType::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(AutocompleteDefaultDTO::class.java)

                        // Handles the AutocompleteDTO family, keyed by ResultType, with
                        // AutocompleteDefaultDTO as the default subtype. This hierarchy is
                        // separate from AutocompleteTopResult above, even though several constant
                        // names match.
                        ResultType.values().forEach { type ->

                            val subType = when (type) {
                                ResultType.PERFORMER -> {
                                    AutocompletePerformerDTO::class.java
                                }
                                ResultType.EVENT -> {
                                    AutocompleteEventDTO::class.java
                                }
                                ResultType.VENUE -> {
                                    AutocompleteVenueDTO::class.java
                                }
                                ResultType.LIST -> {
                                    AutocompleteListDTO::class.java
                                }
                                // ResultType has its own DEFAULT constant, but it maps to null and
                                // is never registered. AutocompleteDefaultDTO is named only
                                // through registerDefaultSubtype, and nothing in this block ties
                                // that class to the DEFAULT constant.
                                ResultType.DEFAULT -> {
                                    null
                                }
                                ResultType.SUGGESTION -> {
                                    AutocompleteSuggestionDTO::class.java
                                }
                                // PASS is a single constant here, unlike the separate venue and
                                // performer pass types of AutocompleteTopResultType.
                                ResultType.PASS -> {
                                    AutocompletePassDTO::class.java
                                }
                            }

                            // Six of the seven ResultType constants reach registerSubtype; DEFAULT
                            // is skipped.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = DiscoveryContent::class.java,
                        typeField = DiscoveryContentDataType::class.java,
                        fieldName = "data_type",
                    ).also { factory ->
                        factory.registerDefaultSubtype(DiscoveryContentDefault::class.java)

                        // This factory is told to read the discriminator from the data_type field.
                        // The earlier blocks pass no fieldName and rely on whatever name `of` uses
                        // when none is given. All eight DiscoveryContentDataType constants map to
                        // a class, with DiscoveryContentDefault as the default subtype.
                        DiscoveryContentDataType.values()
                            .forEach { type ->

                                val subType = when (type) {
                                    // LIST_POINTER and LIST are separate constants with separate
                                    // classes, so the two never deserialize to the same type.
                                    DiscoveryContentDataType.LIST_POINTER -> {
                                        DiscoveryContentListPointer::class.java
                                    }
                                    DiscoveryContentDataType.EVENT -> {
                                        DiscoveryContentEvent::class.java
                                    }
                                    DiscoveryContentDataType.PERFORMER -> {
                                        DiscoveryContentPerformer::class.java
                                    }
                                    DiscoveryContentDataType.VENUE -> {
                                        DiscoveryContentVenue::class.java
                                    }
                                    DiscoveryContentDataType.LIST -> {
                                        DiscoveryContentList::class.java
                                    }
                                    DiscoveryContentDataType.PROMPT -> {
                                        DiscoveryContentPrompt::class.java
                                    }
                                    DiscoveryContentDataType.TRENDING_ITEM -> {
                                        DiscoveryContentTrendingItem::class.java
                                    }
                                    DiscoveryContentDataType.BANNER -> {
                                        DiscoveryContentBanner::class.java
                                    }
                                }

                                // No discovery branch is null, so every constant is registered.
                                subType?.let {
                                    factory.registerSubtype(subType, type)
                                }
                            }
                    },
                )
                .registerTypeAdapter(
                    PerformerPreferenceType::class.java,
                    ApiEnumTypeAdapter(getEnumValue = PerformerPreferenceType::getEnumForValue),
                )
                .registerTypeAdapter(
                    EventSaleMode::class.java,
                    ApiEnumTypeAdapter(
                        getEnumValue = EventSaleMode.Companion::fromApiValue,
                        nullValue = EventSaleMode.UNKNOWN,
                    ),
                )
                .registerTypeAdapter(TransferRecipient::class.java, TransferRecipientTypeAdapter())
                .registerTypeAdapter(ListResourceArguments::class.java, ListResourceArgumentsDeserializer())
                .registerTypeAdapter(
                    MyTicketsBuzzfeedState::class.java,
                    MyTicketsBuzzfeedState.Serializer,
                )
                .registerTypeAdapter(EventTicketLayout::class.java, EventTicketLayoutTypeAdapter())
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = MyTicketsBuzzfeedContent::class.java,
                        typeField = MyTicketsBuzzfeedDataType::class.java,
                        fieldName = "data_type",
                    ).also { factory ->
                        factory.registerDefaultSubtype(MyTicketsBuzzfeedContentDefault::class.java)

                        // The plain registrations just before this block use ApiEnumTypeAdapter
                        // for PerformerPreferenceType and for EventSaleMode; only the
                        // EventSaleMode one passes a nullValue, EventSaleMode.UNKNOWN. They also
                        // add single-type adapters or deserializers for TransferRecipient,
                        // ListResourceArguments, MyTicketsBuzzfeedState and EventTicketLayout.
                        // This factory again reads data_type and registers
                        // MyTicketsBuzzfeedContentDefault as the default subtype.
                        MyTicketsBuzzfeedDataType.values()
                            .forEach { type ->

                                val subType = when (type) {
                                    MyTicketsBuzzfeedDataType.LIST -> {
                                        MyTicketsBuzzfeedContentList::class.java
                                    }
                                    MyTicketsBuzzfeedDataType.PROMPT -> {
                                        MyTicketsBuzzfeedContentPrompt::class.java
                                    }
                                    MyTicketsBuzzfeedDataType.NOTICE -> {
                                        MyTicketsBuzzfeedContentNotice::class.java
                                    }
                                    MyTicketsBuzzfeedDataType.EVENT_TICKETS_POINTER -> {
                                        MyTicketsBuzzfeedContentEventTicketsPointer::class.java
                                    }
                                    // TRANSFER is paired with
                                    // MyTicketsBuzzfeedContentTransferIncoming. The exhaustive
                                    // when shows this enum has no other transfer constant.
                                    MyTicketsBuzzfeedDataType.TRANSFER -> {
                                        MyTicketsBuzzfeedContentTransferIncoming::class.java
                                    }
                                    MyTicketsBuzzfeedDataType.INGESTION -> {
                                        MyTicketsBuzzfeedContentIngestion::class.java
                                    }
                                    // SEASON_TICKETHOLDER_CARD maps to MyTicketsCard, a class
                                    // outside the MyTicketsBuzzfeedContent naming that the other
                                    // branches use.
                                    MyTicketsBuzzfeedDataType.SEASON_TICKETHOLDER_CARD -> {
                                        MyTicketsCard::class.java
                                    }
                                    // UNKNOWN maps to null and is left unregistered, while the
                                    // default subtype above is a separate class.
                                    MyTicketsBuzzfeedDataType.UNKNOWN -> {
                                        null
                                    }
                                }

                                // Seven of the eight feed constants are registered; UNKNOWN is
                                // skipped.
                                subType?.let {
                                    factory.registerSubtype(subType, type)
                                }
                            }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = GenericContent.Item::class.java,
                        typeField = GenericContent.Item.DataType::class.java,
                        fieldName = "data_type",
                    ).also { factory ->
                        factory.registerDefaultSubtype(GenericContent.Item.ItemGeneric.ItemDefault::class.java)

                        // Reads GenericContent items by data_type. The branches mix direct Item
                        // subclasses (ItemAction, ItemLineItems, ItemImage) with classes nested
                        // under Item.ItemGeneric, and the default subtype ItemDefault is nested
                        // there too. All eight constants map to a class.
                        GenericContent.Item.DataType.values()
                            .forEach { type ->

                                val subType = when (type) {
                                    // ACTION items become ItemAction, whose nested Action type is
                                    // resolved by the next factory in the chain.
                                    GenericContent.Item.DataType.ACTION -> {
                                        GenericContent.Item.ItemAction::class.java
                                    }
                                    GenericContent.Item.DataType.LINE_ITEMS -> {
                                        GenericContent.Item.ItemLineItems::class.java
                                    }
                                    GenericContent.Item.DataType.IMAGE -> {
                                        GenericContent.Item.ItemImage::class.java
                                    }
                                    GenericContent.Item.DataType.STRING -> {
                                        GenericContent.Item.ItemGeneric.ItemString::class.java
                                    }
                                    GenericContent.Item.DataType.DATE -> {
                                        GenericContent.Item.ItemGeneric.ItemDate::class.java
                                    }
                                    GenericContent.Item.DataType.LOCATION -> {
                                        GenericContent.Item.ItemGeneric.ItemLocation::class.java
                                    }
                                    GenericContent.Item.DataType.TICKET_META -> {
                                        GenericContent.Item.ItemGeneric.ItemTicketMeta::class.java
                                    }
                                    // CAROUSEL maps to ItemCarousel, whose CarouselItem entries
                                    // have their own factory further down.
                                    GenericContent.Item.DataType.CAROUSEL -> {
                                        GenericContent.Item.ItemGeneric.ItemCarousel::class.java
                                    }
                                }

                                // No GenericContent item branch is null, so all eight are
                                // registered.
                                subType?.let {
                                    factory.registerSubtype(subType, type)
                                }
                            }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = GenericContent.Item.ItemAction.Action::class.java,
                        typeField = GenericContent.Item.ItemAction.Action.Type::class.java,
                    ).also { factory ->
                        GenericContent.Item.ItemAction.Action.Type.values().forEach { type ->
                            val subType = when (type) {
                                // This factory registers no default subtype, and
                                // ENABLE_NOTIFICATIONS maps to null, so that constant gets no
                                // class here at all. The other eight action types each get one.
                                GenericContent.Item.ItemAction.Action.Type.ENABLE_NOTIFICATIONS -> null
                                GenericContent.Item.ItemAction.Action.Type.WEBVIEW -> GenericContent.Item.ItemAction.Action.WebView::class.java
                                GenericContent.Item.ItemAction.Action.Type.COPY -> GenericContent.Item.ItemAction.Action.Copy::class.java
                                GenericContent.Item.ItemAction.Action.Type.FAQ -> GenericContent.Item.ItemAction.Action.Faq::class.java
                                GenericContent.Item.ItemAction.Action.Type.ROUTE -> GenericContent.Item.ItemAction.Action.Route::class.java
                                GenericContent.Item.ItemAction.Action.Type.LINK -> GenericContent.Item.ItemAction.Action.Link::class.java
                                GenericContent.Item.ItemAction.Action.Type.TRACK -> GenericContent.Item.ItemAction.Action.Track::class.java
                                GenericContent.Item.ItemAction.Action.Type.SHARE -> GenericContent.Item.ItemAction.Action.Share::class.java
                                // Registration follows the enum's declaration order from values(),
                                // not the order of these branches.
                                GenericContent.Item.ItemAction.Action.Type.VENUE_NEXT -> GenericContent.Item.ItemAction.Action.VenueNext::class.java
                            }

                            // Drops only the null for ENABLE_NOTIFICATIONS.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = GenericContent.Item.ItemAction.Action.Meta.TrackingItem::class.java,
                        typeField = GenericContent.Item.ItemAction.Action.Meta.TrackingItem.ItemType::class.java,
                    ).also { factory ->
                        GenericContent.Item.ItemAction.Action.Meta.TrackingItem.ItemType.values().forEach { type ->
                            val subType = when (type) {
                                // TrackingItem.ItemType has a single constant, EVENT, and no
                                // default subtype is registered. EventTrackingItem is therefore
                                // the only class this factory is given. Any new constant must be
                                // added as a branch here before the code compiles.
                                GenericContent.Item.ItemAction.Action.Meta.TrackingItem.ItemType.EVENT -> GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem::class.java
                            }

                            // The single EVENT pairing is always registered.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem::class.java,
                        typeField = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Type::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Unknown::class.java)

                        // Carousel entries use CarouselItem.Unknown as the default subtype. The
                        // UNKNOWN constant itself maps to null, so only FEATURED_CARD is
                        // registered.
                        GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Type.values().forEach { type ->
                            val subType = when (type) {
                                GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Type.FEATURED_CARD -> GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard::class.java
                                // UNKNOWN is excluded from registration here, as in the other
                                // blocks that pair an UNKNOWN constant with null.
                                GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Type.UNKNOWN -> null
                            }

                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = WidgetsResponse.Widget::class.java,
                        typeField = WidgetsResponse.Widget.Type::class.java,
                        fieldName = "widget_type",
                    ).also { factory ->
                        factory.registerDefaultSubtype(WidgetsResponse.Widget.NotImplemented::class.java)

                        // Widgets are read by the widget_type field, with Widget.NotImplemented as
                        // the default subtype.
                        WidgetsResponse.Widget.Type.values().forEach { type ->
                            val subType = when (type) {
                                WidgetsResponse.Widget.Type.WEATHER -> WidgetsResponse.Widget.Weather::class.java
                                WidgetsResponse.Widget.Type.DIRECTIONS -> WidgetsResponse.Widget.Directions::class.java
                                WidgetsResponse.Widget.Type.GENERIC -> WidgetsResponse.Widget.Generic::class.java
                                WidgetsResponse.Widget.Type.GENERIC_IMAGE_CARD -> WidgetsResponse.Widget.GenericImageCard::class.java
                                WidgetsResponse.Widget.Type.GENERIC_LIST -> WidgetsResponse.Widget.GenericList::class.java
                                // NOT_IMPLEMENTED maps to null, so the constant is not registered
                                // even though its like-named class is the default subtype. Five of
                                // the six widget types are registered.
                                WidgetsResponse.Widget.Type.NOT_IMPLEMENTED -> null
                            }

                            // Skips only NOT_IMPLEMENTED.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = WidgetsResponse.Widget.GenericList.Item::class.java,
                        typeField = WidgetsResponse.Widget.GenericList.Item.Type::class.java,
                    ).also { factory ->
                        WidgetsResponse.Widget.GenericList.Item.Type.values().forEach { type ->
                            val subType = when (type) {
                                // GenericList entries have two kinds, ROW and LIST, and no default
                                // subtype. RowItem carries RowItemData, whose SecondaryAction is
                                // handled by the next factory.
                                WidgetsResponse.Widget.GenericList.Item.Type.ROW -> WidgetsResponse.Widget.GenericList.Item.RowItem::class.java
                                WidgetsResponse.Widget.GenericList.Item.Type.LIST -> WidgetsResponse.Widget.GenericList.Item.ListItem::class.java
                            }

                            // Both list item kinds are registered.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction::class.java,
                        typeField = WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.Type::class.java,
                    ).also { factory ->
                        WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.Type.values().forEach { type ->
                            val subType = when (type) {
                                // SecondaryAction.Type has only TRACK_BUTTON, paired with
                                // TrackAction, and no default subtype is registered.
                                WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.Type.TRACK_BUTTON -> WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.TrackAction::class.java
                            }

                            // The single TRACK_BUTTON pairing is always registered.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = EventPromotion::class.java,
                        typeField = EventPromotion.ContentType::class.java,
                        fieldName = "content_type",
                    ).also { factory ->
                        factory.registerDefaultSubtype(EventPromotion.Unknown::class.java)

                        // Event promotions use content_type as the discriminator field and
                        // EventPromotion.Unknown as the default subtype.
                        EventPromotion.ContentType.values().forEach { type ->
                            val subType = when (type) {
                                EventPromotion.ContentType.PRICE_DROP -> EventPromotion.PriceDrop::class.java
                                EventPromotion.ContentType.EVENT_DETAIL -> EventPromotion.EventDetail::class.java
                                // UNKNOWN is left unregistered, so PRICE_DROP and EVENT_DETAIL are
                                // the two registered kinds.
                                EventPromotion.ContentType.UNKNOWN -> null
                            }

                            // Drops the null for UNKNOWN.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = ConditionResponse::class.java,
                        typeField = ConditionResponse.Type::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(ConditionResponse.Unknown::class.java)

                        // ConditionResponse.Type uses mixed-case constant names.
                        // ConditionResponse.Unknown is the default subtype, and three of the four
                        // constants are registered.
                        ConditionResponse.Type.values().forEach { type ->
                            val subType = when (type) {
                                // GeoFence is paired with GeofenceResponse; the casing differs
                                // between the constant and the class.
                                ConditionResponse.Type.GeoFence -> ConditionResponse.GeofenceResponse::class.java
                                ConditionResponse.Type.ExactTime -> ConditionResponse.ExactTimeResponse::class.java
                                ConditionResponse.Type.TimeWindow -> ConditionResponse.TimeWindowResponse::class.java
                                ConditionResponse.Type.Unknown -> null
                            }

                            // Only the Unknown constant is skipped here.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = LocalNotification.PresentationStyle::class.java,
                        typeField = LocalNotification.PresentationStyle.Type::class.java,
                    ).also { factory ->
                        LocalNotification.PresentationStyle.Type.values().forEach { type ->
                            val subType = when (type) {
                                // PresentationStyle.Type has the single constant Standard and no
                                // default subtype, so Standard is the only class this factory
                                // knows.
                                LocalNotification.PresentationStyle.Type.Standard -> LocalNotification.PresentationStyle.Standard::class.java
                            }

                            // Standard is always registered, since its branch is never null.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = LocalNotification.Condition::class.java,
                        typeField = LocalNotification.Condition.Type::class.java,
                    ).also { factory ->
                        LocalNotification.Condition.Type.values().forEach { type ->
                            val subType = when (type) {
                                // LocalNotification.Condition has four types and no default
                                // subtype, and all four map to classes. The ExactTime and
                                // TimeWindow names echo ConditionResponse.Type, but the two enums
                                // are separate, and so are their tables.
                                LocalNotification.Condition.Type.ExactTime -> LocalNotification.Condition.ExactTime::class.java
                                LocalNotification.Condition.Type.TimeWindow -> LocalNotification.Condition.TimeWindow::class.java
                                LocalNotification.Condition.Type.GeofencedExactTime -> LocalNotification.Condition.GeofencedExactTime::class.java
                                LocalNotification.Condition.Type.GeofencedTimeWindow -> LocalNotification.Condition.GeofencedTimeWindow::class.java
                            }

                            // All four condition types are registered.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = VenueNextConfig.Directive::class.java,
                        typeField = VenueNextConfig.Directive.Type::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(VenueNextConfig.Directive.Unknown::class.java)

                        // Directives use Directive.Unknown as the default subtype. Seven named
                        // directives are registered, and UNKNOWN is skipped.
                        VenueNextConfig.Directive.Type.values().forEach { type ->
                            val subType = when (type) {
                                VenueNextConfig.Directive.Type.EXPERIENCES -> VenueNextConfig.Directive.Experiences::class.java
                                VenueNextConfig.Directive.Type.FOOD -> VenueNextConfig.Directive.Food::class.java
                                VenueNextConfig.Directive.Type.MENU -> VenueNextConfig.Directive.Menu::class.java
                                VenueNextConfig.Directive.Type.MY_ORDERS -> VenueNextConfig.Directive.MyOrders::class.java
                                VenueNextConfig.Directive.Type.ORDER_STATUS -> VenueNextConfig.Directive.OrderStatus::class.java
                                VenueNextConfig.Directive.Type.TRANSFER_STATUS -> VenueNextConfig.Directive.TransferStatus::class.java
                                VenueNextConfig.Directive.Type.WALLET -> VenueNextConfig.Directive.Wallet::class.java
                                VenueNextConfig.Directive.Type.UNKNOWN -> null
                            }

                            // Registers each directive except UNKNOWN.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = Action::class.java,
                        typeField = TypeMetaName::class.java,
                    ).also { factory ->
                        TypeMetaName.values().forEach { name ->
                            val subType = when (name) {
                                // This Action is the one imported from the support package, not
                                // GenericContent's nested Action. Its discriminator enum is
                                // TypeMetaName; all three constants map to a class, and no default
                                // subtype is registered.
                                TypeMetaName.CHAT -> Action.ChatAction::class.java
                                TypeMetaName.CALL -> Action.CallAction::class.java
                                TypeMetaName.EMAIL -> Action.EmailAction::class.java
                            }
                            // Uses it instead of subType inside let, with the same effect as in
                            // the other blocks.
                            subType?.let { factory.registerSubtype(it, name) }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = Acknowledgement::class.java,
                        typeField = Acknowledgement.Type::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(Acknowledgement.Unknown::class.java)

                        // Acknowledgements use Acknowledgement.Unknown as the default subtype.
                        // EXPLICIT and IMPLICIT are registered, and UNKNOWN is not.
                        Acknowledgement.Type.values().forEach { type ->
                            val subType = when (type) {
                                Acknowledgement.Type.EXPLICIT -> Acknowledgement.Explicit::class.java
                                Acknowledgement.Type.IMPLICIT -> Acknowledgement.Implicit::class.java
                                Acknowledgement.Type.UNKNOWN -> null
                            }

                            // Registers the two named acknowledgement kinds.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = PurchaseProduct.ReturnPolicy::class.java,
                        typeField = PurchaseProduct.ReturnPolicy.Type::class.java,
                    ).also { factory ->
                        factory.registerDefaultSubtype(PurchaseProduct.ReturnPolicy.DontShow::class.java)

                        // Return policies use ReturnPolicy.DontShow as the default subtype, and
                        // ReturnPolicy.Type has no constant of its own for DontShow. Only ELIGIBLE
                        // and INELIGIBLE are registered.
                        PurchaseProduct.ReturnPolicy.Type.values().forEach { type ->
                            val subType = when (type) {
                                PurchaseProduct.ReturnPolicy.Type.ELIGIBLE -> PurchaseProduct.ReturnPolicy.Eligible::class.java
                                PurchaseProduct.ReturnPolicy.Type.INELIGIBLE -> PurchaseProduct.ReturnPolicy.Ineligible::class.java
                            }

                            // Both return policy constants are registered.
                            subType?.let {
                                factory.registerSubtype(subType, type)
                            }
                        }
                    },
                )
                .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory.of(
                        baseType = MembershipCardsResponse::class.java,
                        typeField = MembershipCardsResponse.Type::class.java,
                        fieldName = "data_type",
                    ).also { factory ->
                        factory.registerDefaultSubtype(MembershipCardsResponse.Unknown::class.java)

                        // Membership card responses are read by data_type, with
                        // MembershipCardsResponse.Unknown as the default subtype.
                        MembershipCardsResponse.Type.values().forEach { type ->
                            val subType = when (type) {
                                MembershipCardsResponse.Type.MEMBERSHIP_CARD -> MembershipCardsResponse.MembershipCard::class.java
                                // Every other block with an UNKNOWN constant maps it to null. Here
                                // UNKNOWN maps to the same Unknown class that is the default
                                // subtype, so this constant is registered as well.
                                MembershipCardsResponse.Type.UNKNOWN -> MembershipCardsResponse.Unknown::class.java
                            }
                            // Both constants reach registerSubtype, since neither branch is null.
                            subType?.let { factory.registerSubtype(it, type) }
                        }
                    },
                )
        }
}
