/*
 * Registers the model's agent, behavior, relation and information types with the container's
 * ModelContainer, and keeps each returned handle in a public static field. initializePlugin runs
 * three steps in a fixed order. installTypes creates every handle from a class name,
 * buildStructure links the strategy variants under their parent behavior types, and setPriority
 * gives the two agent types their numbers. The static fields are the state these steps share, and
 * other code can read them too; every one of them is null until installTypes has run. Calling
 * initializePlugin again repeats the install calls and overwrites every handle.
 */
package org.jalretra.ipd.model;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.container.BESPPlugin;
import org.jalretra.besp.model.ModelContainer;
import org.jalretra.besp.model.fmfw.AgentType;
import org.jalretra.besp.model.fmfw.BehaviorType;
import org.jalretra.besp.model.fmfw.InformationType;
import org.jalretra.besp.model.fmfw.RelationType;
import org.jalretra.components.boxlf5.BoxLF5Appender;
import org.jalretra.ipd.model.behavior.ALLCStrategyBehavior;
import org.jalretra.ipd.model.behavior.ALLDStrategyBehavior;
import org.jalretra.ipd.model.behavior.ChangeStrategyBehavior;
import org.jalretra.ipd.model.behavior.ChangeStrategyWithHighScorePlayersBehavior;
import org.jalretra.ipd.model.behavior.ChangeStrategyWithStrongerPlayersBehavior;
import org.jalretra.ipd.model.behavior.ConductMatchBehavior;
import org.jalretra.ipd.model.behavior.FRIEDMANStrategyBehavior;
import org.jalretra.ipd.model.behavior.JOSSStrategyBehavior;
import org.jalretra.ipd.model.behavior.ManageContestBehavior;
import org.jalretra.ipd.model.behavior.PERCCDStrategyBehavior;
import org.jalretra.ipd.model.behavior.PERCDStrategyBehavior;
import org.jalretra.ipd.model.behavior.PlayerBehavior;
import org.jalretra.ipd.model.behavior.RANDOMStrategyBehavior;
import org.jalretra.ipd.model.behavior.ReceiveResultBehavior;
import org.jalretra.ipd.model.behavior.StrategyBehavior;
import org.jalretra.ipd.model.behavior.TF2TStrategyBehavior;
import org.jalretra.ipd.model.behavior.TFTStrategyBehavior;
import org.jalretra.ipd.model.information.AskDecisionInformation;
import org.jalretra.ipd.model.information.ContestCountInformation;
import org.jalretra.ipd.model.information.ContestResultInformation;
import org.jalretra.ipd.model.information.CurrentContestInformation;
import org.jalretra.ipd.model.information.CurrentMatchInformation;
import org.jalretra.ipd.model.information.CurrentStrategyInformation;
import org.jalretra.ipd.model.information.DecisionHistoryInformation;
import org.jalretra.ipd.model.information.MatchPairTableInformation;
import org.jalretra.ipd.model.information.MatchResultInformation;
import org.jalretra.ipd.model.information.NameInformation;
import org.jalretra.ipd.model.information.RemainingTurnInformation;
import org.jalretra.ipd.model.information.ScoreInformation;
import org.jalretra.ipd.model.information.StartSignalInformation;

/**
 * Acts as the plugin entry point and as a registry of type handles. All members are static, so the
 * handles belong to the class rather than to any instance, and only one set exists per loaded
 * class.
 */
public class IPDModel implements BESPPlugin {

    // AgentType
    public static AgentType AGENTTYPE_PlayerAgent;
    /**
     * The agent type handles are public and non-final. installTypes assigns them and setPriority
     * reads them, so anything that replaces them between those calls changes which types receive a
     * priority.
     */
    public static AgentType AGENTTYPE_RefereeAgent;

    // BehaviorType
    public static BehaviorType BEHAVIORTYPE_ConductMatchBehavior;
    /**
     * These seventeen behavior type handles are all assigned in installTypes. After
     * buildStructure, StrategyBehavior has nine children and ChangeStrategyBehavior has two; the
     * rest get no parent from this class.
     */
    public static BehaviorType BEHAVIORTYPE_ManageContestBehavior;
    public static BehaviorType BEHAVIORTYPE_TF2TStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_ALLDStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_TFTStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_ALLCStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_JOSSStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_PERCDStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_PERCCDStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_FRIEDMANStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_RANDOMStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_StrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_ReceiveResultBehavior;
    public static BehaviorType BEHAVIORTYPE_ChangeStrategyBehavior;
    public static BehaviorType BEHAVIORTYPE_PlayerBehavior;
    public static BehaviorType BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior;
    public static BehaviorType BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior;

    // RelationType
    public static RelationType RELATIONTYPE_SelfRelation;
    /**
     * The four relation type handles are declared in a different order from the one installTypes
     * uses. Only the assignment matters, so either order can change without effect.
     */
    public static RelationType RELATIONTYPE_PlayerRelation;
    public static RelationType RELATIONTYPE_RefereeRelation;
    public static RelationType RELATIONTYPE_EntryRelation;

    // InformationType
    public static InformationType INFORMATIONTYPE_ContestCountInformation;
    /**
     * The thirteen information type handles, like the other handles, hold whatever the last
     * installInformationType call returned for each class name.
     */
    public static InformationType INFORMATIONTYPE_MatchPairTableInformation;
    public static InformationType INFORMATIONTYPE_CurrentContestInformation;
    public static InformationType INFORMATIONTYPE_MatchResultInformation;
    public static InformationType INFORMATIONTYPE_RemainingTurnInformation;
    public static InformationType INFORMATIONTYPE_CurrentMatchInformation;
    public static InformationType INFORMATIONTYPE_StartSignalInformation;
    public static InformationType INFORMATIONTYPE_ContestResultInformation;
    public static InformationType INFORMATIONTYPE_AskDecisionInformation;
    public static InformationType INFORMATIONTYPE_ScoreInformation;
    public static InformationType INFORMATIONTYPE_CurrentStrategyInformation;
    public static InformationType INFORMATIONTYPE_NameInformation;
    public static InformationType INFORMATIONTYPE_DecisionHistoryInformation;

    // priority
    public static int PRIORITY_Referee = 100;
    /**
     * The referee gets 100 and the player 0. These ints are public and non-final and are read only
     * when setPriority runs. A new value must be in place before initializePlugin is called, or it
     * has no effect on the container.
     */
    public static int PRIORITY_Player = 0;

    /* initializePlugin */
    public static void initializePlugin(BESPContainer container) {
        // The order is required. buildStructure calls addChild on behavior handles that only
        // installTypes assigns, so running it first would throw a NullPointerException on
        // BEHAVIORTYPE_StrategyBehavior. setPriority likewise needs the agent handles to be set.
        installTypes(container);
        buildStructure(container);
        setPriority(container);
    } /* initializePlugin() */

    /* install types */
    private static void installTypes(BESPContainer container) {
        // Each install call takes the fully qualified class name from Class.getName(). For
        // example, ConductMatchBehavior yields
        // "org.jalretra.ipd.model.behavior.ConductMatchBehavior", and the handle returned for that
        // name is stored in the matching static field.
        ModelContainer modelContainer = container.getModelContainer();

        // AgentType
        AGENTTYPE_PlayerAgent = modelContainer.installAgentType
            (PlayerAgent.class.getName());

        // The referee agent type is installed right after the player type. Both handles are needed
        // later by setPriority.
        AGENTTYPE_RefereeAgent = modelContainer.installAgentType
            (RefereeAgent.class.getName());

        // BehaviorType
        BEHAVIORTYPE_ConductMatchBehavior = modelContainer.installBehaviorType
            (ConductMatchBehavior.class.getName());

        BEHAVIORTYPE_ManageContestBehavior = modelContainer.installBehaviorType
            (ManageContestBehavior.class.getName());

        BEHAVIORTYPE_TF2TStrategyBehavior = modelContainer.installBehaviorType
            (TF2TStrategyBehavior.class.getName());

        BEHAVIORTYPE_ALLDStrategyBehavior = modelContainer.installBehaviorType
            (ALLDStrategyBehavior.class.getName());

        BEHAVIORTYPE_TFTStrategyBehavior = modelContainer.installBehaviorType
            (TFTStrategyBehavior.class.getName());

        BEHAVIORTYPE_ALLCStrategyBehavior = modelContainer.installBehaviorType
            (ALLCStrategyBehavior.class.getName());

        BEHAVIORTYPE_JOSSStrategyBehavior = modelContainer.installBehaviorType
            (JOSSStrategyBehavior.class.getName());

        BEHAVIORTYPE_PERCDStrategyBehavior = modelContainer.installBehaviorType
            (PERCDStrategyBehavior.class.getName());

        BEHAVIORTYPE_PERCCDStrategyBehavior = modelContainer.installBehaviorType
            (PERCCDStrategyBehavior.class.getName());

        BEHAVIORTYPE_FRIEDMANStrategyBehavior = modelContainer.installBehaviorType
            (FRIEDMANStrategyBehavior.class.getName());

        BEHAVIORTYPE_RANDOMStrategyBehavior = modelContainer.installBehaviorType
            (RANDOMStrategyBehavior.class.getName());

        // StrategyBehavior is installed after all nine of its future children. No parent link
        // exists yet at this point; buildStructure adds the links once every behavior type has a
        // handle.
        BEHAVIORTYPE_StrategyBehavior = modelContainer.installBehaviorType
            (StrategyBehavior.class.getName());

        BEHAVIORTYPE_ReceiveResultBehavior = modelContainer.installBehaviorType
            (ReceiveResultBehavior.class.getName());

        // The two change-strategy variants are installed before their parent
        // ChangeStrategyBehavior, as with the strategy variants above. They are joined only in
        // buildStructure.
        BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior = modelContainer.installBehaviorType
            (ChangeStrategyWithHighScorePlayersBehavior.class.getName());

        BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior = modelContainer.installBehaviorType
            (ChangeStrategyWithStrongerPlayersBehavior.class.getName());

        BEHAVIORTYPE_ChangeStrategyBehavior = modelContainer.installBehaviorType
            (ChangeStrategyBehavior.class.getName());

        BEHAVIORTYPE_PlayerBehavior = modelContainer.installBehaviorType
            (PlayerBehavior.class.getName());

        // RelationType
        RELATIONTYPE_SelfRelation = modelContainer.installRelationType
            (SelfRelation.class.getName());

        // Relation types are registered from classes in this package, using the same name-based
        // install as the other kinds.
        RELATIONTYPE_EntryRelation = modelContainer.installRelationType
            (EntryRelation.class.getName());

        RELATIONTYPE_RefereeRelation = modelContainer.installRelationType
            (RefereeRelation.class.getName());

        RELATIONTYPE_PlayerRelation = modelContainer.installRelationType
            (PlayerRelation.class.getName());

        // InformationType
        INFORMATIONTYPE_MatchPairTableInformation = modelContainer.installInformationType
            (MatchPairTableInformation.class.getName());

        // Information types are installed in an order unrelated to their field declarations. No
        // install here reads another handle, so the order within this block carries no dependency.
        INFORMATIONTYPE_MatchResultInformation = modelContainer.installInformationType
            (MatchResultInformation.class.getName());

        INFORMATIONTYPE_CurrentMatchInformation = modelContainer.installInformationType
            (CurrentMatchInformation.class.getName());

        INFORMATIONTYPE_DecisionHistoryInformation = modelContainer.installInformationType
            (DecisionHistoryInformation.class.getName());

        INFORMATIONTYPE_ContestResultInformation = modelContainer.installInformationType
            (ContestResultInformation.class.getName());

        INFORMATIONTYPE_CurrentContestInformation = modelContainer.installInformationType
            (CurrentContestInformation.class.getName());

        INFORMATIONTYPE_RemainingTurnInformation = modelContainer.installInformationType
            (RemainingTurnInformation.class.getName());

        INFORMATIONTYPE_ContestCountInformation = modelContainer.installInformationType
            (ContestCountInformation.class.getName());

        INFORMATIONTYPE_StartSignalInformation = modelContainer.installInformationType
            (StartSignalInformation.class.getName());

        INFORMATIONTYPE_AskDecisionInformation = modelContainer.installInformationType
            (AskDecisionInformation.class.getName());

        INFORMATIONTYPE_ScoreInformation = modelContainer.installInformationType
            (ScoreInformation.class.getName());

        INFORMATIONTYPE_CurrentStrategyInformation = modelContainer.installInformationType
            (CurrentStrategyInformation.class.getName());

        INFORMATIONTYPE_NameInformation = modelContainer.installInformationType
            (NameInformation.class.getName());

    } /* installTypes() */

    /* build structure */
    private static void buildStructure(BESPContainer container) {
        // StrategyType
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_TF2TStrategyBehavior);
        // Each addChild links one strategy variant under StrategyBehavior, nine in total: TF2T,
        // ALLD, TFT, ALLC, JOSS, PERCD, PERCCD, FRIEDMAN and RANDOM. Adding a new strategy means
        // installing its type above and adding one line here.
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_ALLDStrategyBehavior);
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_TFTStrategyBehavior);
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_ALLCStrategyBehavior);
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_JOSSStrategyBehavior);
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_PERCDStrategyBehavior);
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_PERCCDStrategyBehavior);
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_FRIEDMANStrategyBehavior);
        BEHAVIORTYPE_StrategyBehavior.addChild(BEHAVIORTYPE_RANDOMStrategyBehavior);

        // ChangeStrategyType
        BEHAVIORTYPE_ChangeStrategyBehavior.addChild(BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
        // The second of exactly two children under ChangeStrategyBehavior, after the high-score
        // variant. ConductMatch, ManageContest, ReceiveResult and PlayerBehavior stay unparented.
        BEHAVIORTYPE_ChangeStrategyBehavior.addChild(BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
    } /* buildStructure() */

    /* set priority */
    private static void setPriority(BESPContainer container) {
        // The same ModelContainer is fetched again here, because installTypes keeps it only in a
        // local variable.
        ModelContainer modelContainer = container.getModelContainer();

        // The player agent type gets PRIORITY_Player, which is 0 unless changed beforehand.
        modelContainer.setPriority(AGENTTYPE_PlayerAgent, PRIORITY_Player);
        // The referee agent type gets PRIORITY_Referee, 100 by default, a larger value than the
        // player's.
        modelContainer.setPriority(AGENTTYPE_RefereeAgent, PRIORITY_Referee);

        BoxLF5Appender.getMonitor();
    } /* setPriority() */

} /* IPDModel */
