/*
 * Builds the world for an iterated prisoner's dilemma simulation that runs inside the BESP
 * container. main starts the container with this class as the model. The inherited hooks
 * initializeWorld and initializeAgents then install a StepClock, create one referee and a
 * configurable number of players per strategy, wire relations, and give the referee a match table
 * and each player a name. The per-strategy lists are shared state: the create methods fill them,
 * and the relation methods later concatenate them, so creation must come first. Each player
 * carries a zero score, an empty decision history, a change-strategy behavior and one strategy
 * behavior.
 */
package org.jalretra.ipd.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jalretra.besp.container.BESP;
import org.jalretra.besp.model.fmfw.Agent;
import org.jalretra.besp.model.fmfw.RandomNumberGenerator;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.informations.IntegerInformation;
import org.jalretra.besp.model.fmfw.informations.MessageInformation;
import org.jalretra.components.stepclock.StepClock;
import org.jalretra.ipd.model.information.ContestInformation;
import org.jalretra.ipd.model.information.DecisionHistoryInformation;
import org.jalretra.ipd.model.information.MatchPairTableInformation;

/**
 * Extends World, so createAgent, getAgents, setClock and getRandomNumberGenerator are reached
 * through the framework base class.
 */
public class IPDWorldChangeStrategyWithHighScore extends World {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = Logger.getLogger(IPDWorldChangeStrategyWithHighScore.class.getName());

  /**
   * mainメソッド。 BESP コンテナ を呼び出します。
   * 
   * @param args
   *            実行時引数
   */
  public static void main(String[] args) {

    /**
     * BESP コンテナの後続の構文解析のためのモデル名指定他を設定します。
     */
    String[] bespArguments = {
        // モデル指定
        "-model", IPDWorldChangeStrategyWithHighScore.class.getName(),
        // ログ設定ファイルを指定します。
        "-logbyfile", "log4j.ipd.properties"
    };

    /*
     * BESP コンテナを起動します。
     */
    BESP.main(bespArguments);
  }

  /**
   * Number of games in one match, 200 by default, exposed through getTurnNumber and setTurnNumber.
   */
  private int turnNumber = 200;
  /**
   * Per-strategy player counts, two each by default, so a default run creates 18 players plus the
   * referee; each create loop runs this many times, and zero or a negative value creates none of
   * that kind.
   */
  private int numberOfALLC = 2; // 予定されたAgentの人数
  private int numberOfALLD = 2; // 予定されたAgentの人数
  private int numberOfRANDOM = 2; // 予定されたAgentの人数
  private int numberOfTFT = 2; // 予定されたAgentの人数
  private int numberOfTF2T = 2; // 予定されたAgentの人数
  private int numberOfJOSS = 2; // 予定されたAgentの人数
  private int numberOfFRIEDMAN = 2; // 予定されたAgentの人数
  private int numberOfPERCD = 2; // 予定されたAgentの人数
  private int numberOfPERCCD = 2; // 予定されたAgentの人数

  /**
   * Holds the referee; the match table and relation steps read only index 0, so createRefereeAgent
   * must have run before them.
   */
  private List referees = new ArrayList(); // Refereeリスト

  /**
   * One list per strategy, each filled as its players are created; the relation methods join these
   * lists, so their contents decide which agents receive relations.
   */
  private List aLLCPlayers = new ArrayList(); // Playerリスト
  private List aLLDPlayers = new ArrayList(); // Playerリスト
  private List rANDOMPlayers = new ArrayList(); // Playerリスト
  private List tFTPlayers = new ArrayList(); // Playerリスト
  private List tF2TPlayers = new ArrayList(); // Playerリスト
  private List fRIEDMANPlayers = new ArrayList(); // Playerリスト
  private List jOSSPlayers = new ArrayList(); // Playerリスト
  private List pERCDPlayers = new ArrayList(); // Playerリスト
  private List pERCCDPlayers = new ArrayList(); // Playerリスト

  /**
   * 継承されたinitializeWorldメソッドで StepClock を設定します。
   * 
   */
  public void initializeWorld() {

    logger.info("Initialize World.");

    /*
     * ベースとなるメソッドを呼び出す。
     */
    super.initializeWorld();

    /*
     * StepClock を設定する。
     */
    setClock(new StepClock());
  }

  /**
   * 継承された initializeAgentsメソッドで Agent を生成させ、 Relation と Information を設定します。
   * 
   */
  public void initializeAgents() {

    // Order matters here: addRelations reads the lists that createAgents fills, and
    // initializeByHands must see every player to build the match table.
    logger.info(" Initialize Agents.");

    /*
     * ベースとなるメソッドを呼び出す。
     */
    super.initializeAgents();

    /*
     * エージェントを生成する。
     */
    createAgents();

    /*
     * カスタマイズされたエージェント間の関係種が設定される。
     */
    addRelations();

    /*
     * 対戦表とプレイヤー名を設定する。
     */
    initializeByHands();
  }

  /**
   * RefereeAgentに、MatchPairTableInformationを設定し、各Playerに名前を設定します。
   */
  private void initializeByHands() {
    // Throws IndexOutOfBoundsException if no referee exists, which is why this step runs after
    // createAgents.
    Agent referee = (Agent) referees.get(0);
    // The table is built from every PlayerAgent-type agent in the world at this moment, so a
    // player created after this call would not appear in it.
    referee.putInformation(IPDModel.INFORMATIONTYPE_MatchPairTableInformation,
        new MatchPairTableInformation(getAgents(IPDModel.AGENTTYPE_PlayerAgent)));

    Collection c = getAgents(IPDModel.AGENTTYPE_PlayerAgent);
    // count is incremented before use, so names start at Player1; with the default counts they run
    // Player1 to Player18, numbered in the iteration order of the collection from getAgents.
    int count = 0;
    Iterator it = c.iterator();
    while (it.hasNext()) {
      count++;
      Agent agent = (Agent) it.next();

      agent.putInformation(IPDModel.INFORMATIONTYPE_NameInformation,
          new MessageInformation("Player" + count));
    }

  }

  /**
   * Agentを生成します。
   * 
   */
  private void createAgents() {

    logger.info("Create Agents.");

    // The referee is created before any player so referees is filled first; the groups then follow
    // in a fixed order: ALLC, ALLD, RANDOM, TFT, TF2T, FRIEDMAN, JOSS, PERCD, PERCCD.
    createRefereeAgent();

    createALLCPlayerAgents();
    createALLDPlayerAgents();
    createRANDOMPlayerAgents();
    createTFTPlayerAgents();
    createTF2TPlayerAgents();
    createFRIEDMANPlayerAgents();
    createJOSSPlayerAgents();
    createPERCDPlayerAgents();
    createPERCCDPlayerAgents();

  }

  /**
   * Agent同士にRelationを設定します。
   * 
   */
  private void addRelations() {

    logger.info("Add Relations");

    // Self relations go to every agent, the referee included; player relations run from the
    // referee to each player, and referee relations run from each player back to the referee.
    addSelfRelationRelations();
    addPlayerRelationRelations();
    addRefereeRelationRelations();

  }

  private void createALLCPlayerAgents() {

    logger.info("Create ALLCPlayer Agents");

    // Runs numberOfALLC times; like the other group creators, a count of zero or less skips the
    // group.
    for (int index = 0; index < numberOfALLC; index++) {
      createALLCPlayerAgent();
    }

  }

  private void createALLDPlayerAgents() {

    logger.info("Create ALLDPlayer Agents");

    // Reads numberOfALLD only now, so a value set after agent creation has no effect on this run.
    for (int index = 0; index < numberOfALLD; index++) {
      createALLDPlayerAgent();
    }

  }

  private void createRANDOMPlayerAgents() {

    logger.info("Create RANDOMPlayer Agents");

    // Each iteration creates one independent RANDOM player with its own score and history objects.
    for (int index = 0; index < numberOfRANDOM; index++) {
      createRANDOMPlayerAgent();
    }

  }

  private void createTFTPlayerAgents() {

    logger.info("Create TFTPlayer Agents");

    for (int index = 0; index < numberOfTFT; index++) {
      createTFTPlayerAgent();
    }

  }

  private void createTF2TPlayerAgents() {

    logger.info("Create TF2TPlayer Agents");

    for (int index = 0; index < numberOfTF2T; index++) {
      createTF2TPlayerAgent();
    }

  }

  private void createFRIEDMANPlayerAgents() {

    logger.info("Create FRIEDMANPlayer Agents");

    for (int index = 0; index < numberOfFRIEDMAN; index++) {
      createFRIEDMANPlayerAgent();
    }

  }

  private void createJOSSPlayerAgents() {

    logger.info("Create JOSSPlayer Agents");

    for (int index = 0; index < numberOfJOSS; index++) {
      createJOSSPlayerAgent();
    }

  }

  private void createPERCDPlayerAgents() {

    logger.info("Create PERCDPlayer Agents");

    for (int index = 0; index < numberOfPERCD; index++) {
      createPERCDPlayerAgent();
    }

  }

  private void createPERCCDPlayerAgents() {

    logger.info("Create PERCCDPlayer Agents");

    for (int index = 0; index < numberOfPERCCD; index++) {
      createPERCCDPlayerAgent();
    }

  }

  /**
   * RefereeAgent を生成する。
   * 
   */
  private void createRefereeAgent() {

    logger.info("Create Referee Agent");

    /*
     * RefereeAgent エージェントを生成する。
     */
    Agent agentReferee = super.createAgent(IPDModel.AGENTTYPE_RefereeAgent);

    // The referee alone carries both contest management and match conduct behaviors, plus a fresh
    // ContestInformation and a contest counter starting at 0.
    agentReferee.addBehavior(IPDModel.BEHAVIORTYPE_ManageContestBehavior);
    agentReferee.addBehavior(IPDModel.BEHAVIORTYPE_ConductMatchBehavior);

    agentReferee.putInformation(IPDModel.INFORMATIONTYPE_CurrentContestInformation,
        new ContestInformation());

    agentReferee.putInformation(IPDModel.INFORMATIONTYPE_ContestCountInformation,
        createContestCountInformationForAgentReferee(agentReferee));

    // Stored so that initializeByHands and the relation methods can reach the referee at index 0.
    referees.add(agentReferee);

  }

  /**
   * ALLCPlayerAgent を生成する。
   * 
   */
  private void createALLCPlayerAgent() {

    logger.info("Create ALLCPlayer Agent");

    /*
     * ALLCPlayerAgent エージェントを生成する。
     */
    Agent agentALLCPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // Every player creator adds the same three shared behaviors (result receiving, player, change
    // strategy) plus one strategy behavior; only the strategy behavior and the order of insertion
    // differ between creators.
    agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
    agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ALLCStrategyBehavior);
    agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);

    // The score starts at 0, and each player gets its own new DecisionHistoryInformation.
    agentALLCPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentALLCPlayer(agentALLCPlayer));

    agentALLCPlayer.putInformation(
        IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    // Adding to aLLCPlayers is what includes this agent in the self and referee relation loops.
    aLLCPlayers.add(agentALLCPlayer);

  }

  /**
   * ALLDPlayerAgent を生成する。
   * 
   */
  private void createALLDPlayerAgent() {

    logger.info("Create ALLDPlayer Agent");

    /*
     * ALLDPlayerAgent エージェントを生成する。
     */
    Agent agentALLDPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
    agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
    // For ALLD players the strategy behavior is added last, after the shared behaviors.
    agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ALLDStrategyBehavior);

    agentALLDPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    agentALLDPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentALLDPlayer(agentALLDPlayer));

    aLLDPlayers.add(agentALLDPlayer);

  }

  /**
   * RANDOMPlayerAgent を生成する。
   * 
   */
  private void createRANDOMPlayerAgent() {

    logger.info("Create RANDOMPlayer Agent");

    /*
     * RANDOMPlayerAgent エージェントを生成する。
     */
    Agent agentRANDOMPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // RANDOM players take their strategy behavior first and the result-receiving behavior last.
    agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_RANDOMStrategyBehavior);
    agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
    agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);

    agentRANDOMPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentRANDOMPlayer(agentRANDOMPlayer));

    agentRANDOMPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    rANDOMPlayers.add(agentRANDOMPlayer);

  }

  /**
   * TFTPlayerAgent を生成する。
   * 
   */
  private void createTFTPlayerAgent() {

    logger.info("Create TFTPlayer Agent");

    /*
     * TFTPlayerAgent エージェントを生成する。
     */
    Agent agentTFTPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // TFT players get the change-strategy behavior first, ahead of their strategy behavior.
    agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_TFTStrategyBehavior);
    agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
    agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);

    agentTFTPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentTFTPlayer(agentTFTPlayer));

    agentTFTPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    tFTPlayers.add(agentTFTPlayer);

  }

  /**
   * TF2TPlayerAgent を生成する。
   * 
   */
  private void createTF2TPlayerAgent() {

    logger.info("Create TF2TPlayer Agent");

    /*
     * TF2TPlayerAgent エージェントを生成する。
     */
    Agent agentTF2TPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // TF2T players add the change-strategy and player behaviors before the TF2T strategy.
    agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
    agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_TF2TStrategyBehavior);
    agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);

    agentTF2TPlayer.putInformation(
        IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    agentTF2TPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentTF2TPlayer(agentTF2TPlayer));

    tF2TPlayers.add(agentTF2TPlayer);

  }

  /**
   * FRIEDMANPlayerAgent を生成する。
   * 
   */
  private void createFRIEDMANPlayerAgent() {

    logger.info("Create FRIEDMANPlayer Agent");

    /*
     * FRIEDMANPlayerAgent エージェントを生成する。
     */
    Agent agentFRIEDMANPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // FRIEDMAN players start with the player behavior and end with the change-strategy behavior.
    agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
    agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_FRIEDMANStrategyBehavior);
    agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
    agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);

    agentFRIEDMANPlayer.putInformation(
        IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    agentFRIEDMANPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentFRIEDMANPlayer(agentFRIEDMANPlayer));

    fRIEDMANPlayers.add(agentFRIEDMANPlayer);

  }

  /**
   * JOSSPlayerAgent を生成する。
   * 
   */
  private void createJOSSPlayerAgent() {

    logger.info("Create JOSSPlayer Agent");

    /*
     * JOSSPlayerAgent エージェントを生成する。
     */
    Agent agentJOSSPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // JOSS players add the change-strategy and result behaviors before the JOSS strategy.
    agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
    agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_JOSSStrategyBehavior);
    agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);

    agentJOSSPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    agentJOSSPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentJOSSPlayer(agentJOSSPlayer));

    jOSSPlayers.add(agentJOSSPlayer);

  }

  /**
   * PERCDPlayerAgent を生成する。
   * 
   */
  private void createPERCDPlayerAgent() {

    logger.info("Create PERCDPlayer Agent");

    /*
     * PERCDPlayerAgent エージェントを生成する。
     */
    Agent agentPERCDPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // PERCD players follow the same order as PERCCD players: result, player, change strategy, then
    // the strategy.
    agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
    agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
    agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PERCDStrategyBehavior);

    agentPERCDPlayer.putInformation(
        IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    agentPERCDPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentPERCDPlayer(agentPERCDPlayer));

    pERCDPlayers.add(agentPERCDPlayer);

  }

  /**
   * PERCCDPlayerAgent を生成する。
   * 
   */
  private void createPERCCDPlayerAgent() {

    logger.info("Create PERCCDPlayer Agent");

    /*
     * PERCCDPlayerAgent エージェントを生成する。
     */
    Agent agentPERCCDPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);

    // Behavior order matches createPERCDPlayerAgent; only the strategy behavior kind differs.
    agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
    agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
    agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithHighScorePlayersBehavior);
    agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PERCCDStrategyBehavior);

    agentPERCCDPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation,
        createScoreInformationForAgentPERCCDPlayer(agentPERCCDPlayer));

    agentPERCCDPlayer.putInformation(
        IPDModel.INFORMATIONTYPE_DecisionHistoryInformation,
        new DecisionHistoryInformation());

    pERCCDPlayers.add(agentPERCCDPlayer);

  }

  /**
   * SelfRelationRelationを連結します。
   * 
   */
  private void addSelfRelationRelations() {

    logger.info("add SelfRelation relations");

    // The join order here only decides the order in which self relations are added; the referee is
    // included, so it also relates to itself.
    List sourceAgents = new ArrayList(jOSSPlayers);
    sourceAgents.addAll(pERCDPlayers);
    sourceAgents.addAll(tF2TPlayers);
    sourceAgents.addAll(tFTPlayers);

    sourceAgents.addAll(referees);
    sourceAgents.addAll(pERCCDPlayers);
    sourceAgents.addAll(rANDOMPlayers);
    sourceAgents.addAll(aLLDPlayers);
    sourceAgents.addAll(aLLCPlayers);
    sourceAgents.addAll(fRIEDMANPlayers);
    for (int sourceIndex = 0; sourceIndex < sourceAgents.size(); sourceIndex++) {
      Agent sourceAgent = (Agent) sourceAgents.get(sourceIndex);

      /**
       * タイプSelfRelationのRelation(sourceAgent=>sourceAgent)を追加します。
       */
      sourceAgent.addRelation(IPDModel.RELATIONTYPE_SelfRelation, sourceAgent);

    }

  }

  /**
   * PlayerRelationRelationを連結します。
   * 
   */
  private void addPlayerRelationRelations() {

    logger.info("add PlayerRelation relations");

    List sourceAgents = new ArrayList(referees);

    List targetAgents = new ArrayList(jOSSPlayers);
    targetAgents.addAll(pERCDPlayers);
    targetAgents.addAll(tF2TPlayers);
    targetAgents.addAll(tFTPlayers);
    targetAgents.addAll(pERCCDPlayers);
    targetAgents.addAll(rANDOMPlayers);
    targetAgents.addAll(aLLDPlayers);
    targetAgents.addAll(aLLCPlayers);
    targetAgents.addAll(fRIEDMANPlayers);
    // Only the first referee is a source; the identity check skips any target that is the source
    // itself, so the referee never links to itself through this relation type.
    Agent sourceAgent = (Agent) sourceAgents.get(0);
    for (int targetIndex = 0; targetIndex < targetAgents.size(); targetIndex++) {
      Agent targetAgent = (Agent) targetAgents.get(targetIndex);
      if (sourceAgent == targetAgent) {
        continue;
      }

      /**
       * タイプPlayerRelationのRelation(sourceAgent=>targetAgent)を追加します。
       */
      sourceAgent.addRelation(IPDModel.RELATIONTYPE_PlayerRelation, targetAgent);

    }

  }

  /**
   * RefereeRelationRelationを連結します。
   * 
   */
  private void addRefereeRelationRelations() {

    logger.info("add Referee1 relations");

    List sourceAgents = new ArrayList(jOSSPlayers);

    sourceAgents.addAll(pERCDPlayers);
    sourceAgents.addAll(tF2TPlayers);
    sourceAgents.addAll(tFTPlayers);
    sourceAgents.addAll(pERCCDPlayers);
    sourceAgents.addAll(rANDOMPlayers);
    sourceAgents.addAll(aLLDPlayers);
    sourceAgents.addAll(aLLCPlayers);
    sourceAgents.addAll(fRIEDMANPlayers);

    List targetAgents = new ArrayList(referees);
    // Every player points at the same single referee; the identity check keeps the referee from
    // pointing at itself should it appear among the sources.
    Agent targetAgent = (Agent) targetAgents.get(0);
    for (int sourceIndex = 0; sourceIndex < sourceAgents.size(); sourceIndex++) {
      Agent sourceAgent = (Agent) sourceAgents.get(sourceIndex);
      if (sourceAgent == targetAgent) {
        continue;
      }

      /**
       * タイプRefereeRelationのRelation(sourceAgent=>targetAgent)を追加します。
       */
      sourceAgent.addRelation(IPDModel.RELATIONTYPE_RefereeRelation, targetAgent);

    }

  }

  /**
   * get WorldName method
   */
  public String getName() {

    // Fixed world name, identical to the class's simple name.
    return "IPDWorldChangeStrategyWithHighScore";

    }

  public String getDescription() {

    // Fixed description text, saying this is a model of the iterated prisoner's dilemma.
    return "繰り返し囚人のジレンマのモデルです";

    }

  /**
   * The score factories do not read their agent argument; each call returns a new
   * IntegerInformation holding 0, so no two players share a score object.
   */
  private IntegerInformation createScoreInformationForAgentPERCDPlayer(
      Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentFRIEDMANPlayer(
      Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentTF2TPlayer(Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentALLCPlayer(Agent agent) {

    return new IntegerInformation(0);

    }

  /**
   * The referee's contest counter starts at 0 through the same pattern as the scores.
   */
  private IntegerInformation createContestCountInformationForAgentReferee(
      Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentPERCCDPlayer(
      Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentALLDPlayer(Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentJOSSPlayer(Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentTFTPlayer(Agent agent) {

    return new IntegerInformation(0);

    }

  private IntegerInformation createScoreInformationForAgentRANDOMPlayer(
      Agent agent) {

    return new IntegerInformation(0);

    }

  /**
   * 範囲内の乱数をdouble型で求めます。
   * 
   * @param randomNumberGeneratorName
   *            乱数発生器の指定名
   * @param maximum
   *            非乱数を含む出力範囲の上限値
   * @param minimum
   *            非乱数を含む出力範囲の下限値
   * @return 範囲内の乱数
   */
  private double generateRandomNumberByDouble(String randomNumberGeneratorName,
      double maximum, double minimum) {

    /*
     * 一様乱数を発生させ、さらに範囲内の数値に変換して出力する。
     */
    RandomNumberGenerator randomNumberGenerator = super
        .getRandomNumberGenerator(randomNumberGeneratorName);
    // Scales a uniform draw into the range: with minimum 2, maximum 10 and a draw of 0.25, the
    // result is 2 + 0.25 * 8 = 4.0; a draw below 1 never reaches maximum.
    double uniformRandomNumber = randomNumberGenerator.generate();
    double generatedRandomNumber = //
    minimum + uniformRandomNumber * (maximum - minimum);
    return generatedRandomNumber;
  }

  /**
   * 範囲内の乱数をint型で求めます。
   * 
   * @param randomNumberGeneratorName
   *            乱数発生器の指定名
   * @param maximum
   *            非乱数を含む出力範囲の上限値
   * @param minimum
   *            非乱数を含む出力範囲の下限値
   * @return 範囲内の乱数
   */
  private int generateRandomNumberByInt(String randomNumberGeneratorName,
      int maximum, int minimum) {

    /*
     * 一様乱数を発生させ、さらに範囲内の数値に変換して出力する。
     */
    RandomNumberGenerator randomNumberGenerator = super
        .getRandomNumberGenerator(randomNumberGeneratorName);
    double uniformRandomNumber = randomNumberGenerator.generate();
    // The cast truncates toward zero: with minimum 1, maximum 5 and a draw of 0.99, 1 + 3.96 =
    // 4.96 becomes 4, so maximum appears only for a draw of exactly 1.
    int generatedRandomNumber = (int) //
    (minimum + uniformRandomNumber * (maximum - minimum));
    return generatedRandomNumber;
  }

  /**
   * 範囲内の乱数をlong型で求めます。
   * 
   * @param randomNumberGeneratorName
   *            乱数発生器の指定名
   * @param maximum
   *            非乱数を含む出力範囲の上限値
   * @param minimum
   *            非乱数を含む出力範囲の下限値
   * @return 範囲内の乱数
   */
  private long generateRandomNumberByLong(String randomNumberGeneratorName,
      long maximum, long minimum) {

    /*
     * 一様乱数を発生させ、さらに範囲内の数値に変換して出力する。
     */
    RandomNumberGenerator randomNumberGenerator = super
        .getRandomNumberGenerator(randomNumberGeneratorName);
    double uniformRandomNumber = randomNumberGenerator.generate();
    // Same scaling as the int version, with the product computed in double before truncation to
    // long, so very large long bounds lose precision.
    long generatedRandomNumber = (long) //
    (minimum + uniformRandomNumber * (maximum - minimum));
    return generatedRandomNumber;
  }

  /**
   * 任意長の配列に格納される重複しない0以上の乱数をint配列で求めます。
   * 
   * @param randomNumberGeneratorName
   *            乱数発生器の指定名
   * @param length
   *            要求する乱数の個数（配列の長さ）
   * @param capacity
   *            非乱数を含む出力範囲の上限値
   * @param excluded
   *            結果からの除外値
   * @return 任意長の配列に格納される重複しない0以上の乱数
   */
  private int[] generateElectedRandomNumbers(String randomNumberGeneratorName,
      int length, int capacity, int excluded) {

    /*
     * 個数がcapacityより少ないことが要求
     */
    assert length < capacity;

    /*
     * 一様乱数を発生させ、さらに範囲内の数値に変換して出力する。
     */
    RandomNumberGenerator randomNumberGenerator = super
        .getRandomNumberGenerator(randomNumberGeneratorName);
    // Filling with -1 matters: unfilled slots would otherwise hold 0 and make a first draw of 0
    // look already taken in isElectedNumber.
    int[] electedRandomNumbers = new int[length];
    Arrays.fill(electedRandomNumbers, -1);
    for (int numberIndex = 0; numberIndex < length; numberIndex++) {
      int generatedRandomNumber;
      // With excluded 3 and capacity 6, draws from generate(5) are shifted so 3 becomes 4 and 4
      // becomes 5 while 0 to 2 stay, so 3 is never produced; a negative excluded means no value is
      // removed and generate(capacity) is used directly.
      if (excluded >= 0) {

        generatedRandomNumber = //
        randomNumberGenerator.generate(capacity - 1);
        if (generatedRandomNumber >= excluded) {
          generatedRandomNumber++;
        }

      } else {

        generatedRandomNumber = randomNumberGenerator.generate(capacity);

      }
      // A duplicate decrements numberIndex so the continue redraws the same slot; the loop keeps
      // drawing until it has length distinct values.
      if (isElectedNumber(electedRandomNumbers, generatedRandomNumber)) {
        numberIndex--;
        continue;
      }

      electedRandomNumbers[numberIndex] = generatedRandomNumber;
    }

    return electedRandomNumbers;
  }

  /**
   * 乱数の重複を避けるためにある数の乱数が既存の集合内に存在するかどうかを確認します。
   * 
   * @param electedNumbers
   *            既存の集合に配置されている乱数。
   * @param generatedNumber
   *            ターゲットの乱数。既存の集合に存在する場合が true になります。
   * @return 集合に存在する場合は true 、それ以外の場合が false になります。
   */
  private boolean isElectedNumber(int[] electedNumbers, int generatedNumber) {
    // Works on a copy because binarySearch needs ascending input and sorting in place would
    // reorder the caller's slots; for {4, 1, -1} the copy sorts to {-1, 1, 4}, where searching 1
    // gives index 1 and returns true.
    int[] original = new int[electedNumbers.length];
    for (int originalIndex = 0; originalIndex < original.length; originalIndex++) {
      original[originalIndex] = electedNumbers[originalIndex];
    }
    Arrays.sort(original);
    int searchedIndex = Arrays.binarySearch(original, generatedNumber);
    // binarySearch returns a negative insertion point when the value is absent, so only a
    // non-negative index means the number was already chosen.
    if (searchedIndex >= 0) {
      return true;
    }
    return false;
  }

  /**
   * Accessor pair for turnNumber; the setter stores any value, with no range check.
   */
  public int getTurnNumber() {
    return turnNumber;
  }

  public void setTurnNumber(int i) {
    turnNumber = i;
  }

  /**
   * Returns the Japanese label for turnNumber, meaning the number of games in one match.
   */
  public String getTurnNumberComment() {
    return "1回の対戦でのゲーム回数";
  }

    /**
     * Each strategy count has the same get, set and Comment trio; a set value only affects a run
     * if applied before createAgents, since the create loops read the counts then.
     */
    public int getNumberOfALLC() {
    return numberOfALLC;
  }

    public void setNumberOfALLC(int i) {
    numberOfALLC = i;
  }

    /**
     * Label meaning the number of players with the ALLC strategy; the later Comment methods differ
     * only in the strategy name.
     */
    public String getNumberOfALLCComment() {
    return "ALLCの戦略を持つプレイヤーの数";
  }

    public int getNumberOfALLD() {
    return numberOfALLD;
  }

    public void setNumberOfALLD(int i) {
    numberOfALLD = i;
  }

    public String getNumberOfALLDComment() {
    return "ALLDの戦略を持つプレイヤーの数";
  }

    public int getNumberOfRANDOM() {
    return numberOfRANDOM;
  }

    public void setNumberOfRANDOM(int i) {
    numberOfRANDOM = i;
  }

    public String getNumberOfRANDOMComment() {
    return "RANDOMの戦略を持つプレイヤーの数";
  }

    public int getNumberOfTFT() {
    return numberOfTFT;
  }

    public void setNumberOfTFT(int i) {
    numberOfTFT = i;
  }

    public String getNumberOfTFTComment() {
    return "TFTの戦略を持つプレイヤーの数";
  }

    public int getNumberOfTF2T() {
    return numberOfTF2T;
  }

    public void setNumberOfTF2T(int i) {
    numberOfTF2T = i;
  }

    public String getNumberOfTF2TComment() {
    return "TF2Tの戦略を持つプレイヤーの数";
  }

    public int getNumberOfJOSS() {
    return numberOfJOSS;
  }

    public void setNumberOfJOSS(int i) {
    numberOfJOSS = i;
  }

    public String getNumberOfJOSSComment() {
    return "JOSSの戦略を持つプレイヤーの数";
  }

    public int getNumberOfFRIEDMAN() {
    return numberOfFRIEDMAN;
  }

    public void setNumberOfFRIEDMAN(int i) {
    numberOfFRIEDMAN = i;
  }

    public String getNumberOfFRIEDMANComment() {
    return "FRIEDMANの戦略を持つプレイヤーの数";
  }

    public int getNumberOfPERCD() {
    return numberOfPERCD;
  }

    public void setNumberOfPERCD(int i) {
    numberOfPERCD = i;
  }

    public String getNumberOfPERCDComment() {
    return "PERCDの戦略を持つプレイヤーの数";
  }

    public int getNumberOfPERCCD() {
    return numberOfPERCCD;
  }

    public void setNumberOfPERCCD(int i) {
    numberOfPERCCD = i;
  }

    /**
     * Last count label, for PERCCD players, following the same wording as the others.
     */
    public String getNumberOfPERCCDComment() {
    return "PERCCDの戦略を持つプレイヤーの数";
  }

  }
