/*
 * Builds the agent population for a repeated prisoner's dilemma simulation hosted by the BESP
 * container. initializeWorld installs a step clock. initializeAgents then creates one referee and
 * a group of player agents per strategy, wires relations between them, and hands the referee a
 * match pair table built from all player agents. The per-strategy lists are the shared state: the
 * create methods fill them and the relation methods read them, so agents must be created before
 * relations are added. Bean-style getters and setters expose the turn number and per-strategy
 * counts, and the private helpers draw random numbers from named generators of the base World.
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
 * 繰り返し囚人のジレンマのモデルです。
 */
public class IPDWorld extends World {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * シミュレーションを開始するメインメソッドです。
	 */
	public static void main(String[] args) {
		// Passes this class name as the model argument together with a log4j configuration file
		// name, so the container loads this World subclass and writes its log as that file
		// configures.
		BESP.main(new String[] {"-model", IPDWorld.class.getName(), "-logbyfile", "log4j.ipd.properties"});
	}
	
	/** ロガーです。 */
	private final static Logger logger = Logger.getLogger(IPDWorld.class.getName());
	
	/** BESPにこのワールドの名前を表示させるためのメソッドです。*/
	public String getName() {return "IPDWorld";}

	/** BESPにこのワールドの説明を表示させるためのメソッドです。*/
	public String getDescription() {return "繰り返し囚人のジレンマのモデルです";}

	
	/**
	 * クロックを初期化します。
	 */
	public void initializeWorld() {
		// Runs the base initialization first and only then sets the clock, so the StepClock set
		// here is the clock this world keeps.
		logger.info("Initialize World.");
		super.initializeWorld();
		this.setClock(new StepClock());
	}
	
	/**
	 * エージェントを初期化します。
	 */
	public void initializeAgents() {
		// The order is required: createAgents fills the per-strategy lists, addRelations reads
		// them, and initializeByHands reads the first referee.
		logger.info(" Initialize Agents.");
		super.initializeAgents();
	    this.createAgents();
	    this.addRelations();
	    this.initializeByHands();
	}

	private void initializeByHands() {
	    // Throws IndexOutOfBoundsException if no referee exists. createRefereeAgent always adds
	    // exactly one, so this must run after createAgents.
	    Agent referee = (Agent) this.referees.get(0);
		// The table is built from every agent of the player type known to the world, so it covers
		// all strategy groups at once.
		MatchPairTableInformation matchPairTable = new MatchPairTableInformation(this.getAgents(IPDModel.AGENTTYPE_PlayerAgent));
		referee.putInformation(IPDModel.INFORMATIONTYPE_MatchPairTableInformation, matchPairTable);

		// 各プレイヤーの情報
		Collection allPlayers = this.getAgents(IPDModel.AGENTTYPE_PlayerAgent);
		// The counter is incremented before use, so names run Player1, Player2, and so on in the
		// iteration order of the collection. With the default eighteen players the last name is
		// Player18.
		int count = 0;
		for (Iterator i = allPlayers.iterator(); i.hasNext();) {
			count++;
			Agent player = (Agent) i.next();
			player.putInformation(IPDModel.INFORMATIONTYPE_NameInformation, new MessageInformation("Player" + count));
		}
	}
	
	/**
	 * Games per match, as its property comment says, default 200. It is stored and exposed here
	 * through its getter and setter only.
	 */
	private int    turnNumber = 200;
	/**
	 * Players created per strategy. Each defaults to 2, so nine strategies give eighteen players,
	 * plus one referee, for nineteen agents. A count of zero or below creates no agent of that
	 * strategy, because its loop body never runs.
	 */
	private int    numberOfALLC = 2;
	private int    numberOfALLD = 2;
	private int    numberOfRANDOM = 2;
	private int    numberOfTFT = 2;
	private int    numberOfTF2T = 2;
	private int    numberOfJOSS = 2;
	private int    numberOfFRIEDMAN = 2;
	private int    numberOfPERCD = 2;
	private int    numberOfPERCCD = 2;

	/**
	 * Agents created by this world, grouped by role. After createAgents, referees holds exactly
	 * one agent, and the relation methods concatenate the player lists to reach every player.
	 */
	private List referees = new ArrayList();
	private List aLLCPlayers = new ArrayList();
	private List aLLDPlayers = new ArrayList();
	private List rANDOMPlayers = new ArrayList();
	private List tFTPlayers = new ArrayList();
	private List tF2TPlayers = new ArrayList();
	private List fRIEDMANPlayers = new ArrayList();
	private List jOSSPlayers = new ArrayList();
	private List pERCDPlayers = new ArrayList();
	private List pERCCDPlayers = new ArrayList();

	/**
	 * The referee is created first, then the strategy groups in a fixed order. Each group method
	 * appends to its own list, so calling this twice would double every list.
	 */
	private void createAgents() {
		logger.info("Create Agents.");
		this.createRefereeAgent();
		this.createALLCPlayerAgents();
		this.createALLDPlayerAgents();
		this.createRANDOMPlayerAgents();
		this.createTFTPlayerAgents();
		this.createTF2TPlayerAgents();
		this.createFRIEDMANPlayerAgents();
		this.createJOSSPlayerAgents();
		this.createPERCDPlayerAgents();
		this.createPERCCDPlayerAgents();
	}


	/**
	 * Self relations go to every agent, including the referee. Player relations go from the
	 * referee to each player, and referee relations go from each player back to the referee.
	 */
	private void addRelations() {
		logger.info("Add Relations");
		this.addSelfRelationRelations();
		this.addPlayerRelationRelations();
		this.addRefereeRelationRelations();
	}
	

	/**
	 * Each group method loops its configured count times and logs once before the loop. Per-agent
	 * setup lives in the matching singular method.
	 */
	private void createALLCPlayerAgents() {
		logger.info("Create ALLCPlayer Agents");

		for (int i = 0; i < this.numberOfALLC; i++) {
			this.createALLCPlayerAgent();
		}
	}
	/**
	 * Same pattern with numberOfALLD: one agent per iteration, appended to aLLDPlayers.
	 */
	private void createALLDPlayerAgents() {
		logger.info("Create ALLDPlayer Agents");

		for (int i = 0; i < this.numberOfALLD; i++) {
			this.createALLDPlayerAgent();
		}
	}
	private void createRANDOMPlayerAgents() {
		logger.info("Create RANDOMPlayer Agents");

		for (int i = 0; i < this.numberOfRANDOM; i++) {
			this.createRANDOMPlayerAgent();
		}
	}
	/**
	 * Same pattern with numberOfTFT. Changing a count after createAgents has run has no effect on
	 * agents that already exist.
	 */
	private void createTFTPlayerAgents() {
		logger.info("Create TFTPlayer Agents");

		for (int i = 0; i < this.numberOfTFT; i++) {
			this.createTFTPlayerAgent();
		}
	}
	private void createTF2TPlayerAgents() {
		logger.info("Create TF2TPlayer Agents");

		for (int i = 0; i < this.numberOfTF2T; i++) {
			this.createTF2TPlayerAgent();
		}
	}
	private void createFRIEDMANPlayerAgents() {
		logger.info("Create FRIEDMANPlayer Agents");

		for (int i = 0; i < this.numberOfFRIEDMAN; i++) {
			this.createFRIEDMANPlayerAgent();
		}
	}
	private void createJOSSPlayerAgents() {
		logger.info("Create JOSSPlayer Agents");

		for (int i = 0; i < this.numberOfJOSS; i++) {
			this.createJOSSPlayerAgent();
		}
	}
	private void createPERCDPlayerAgents() {
		logger.info("Create PERCDPlayer Agents");

		for (int i = 0; i < this.numberOfPERCD; i++) {
			this.createPERCDPlayerAgent();
		}
	}
	/**
	 * Last group created. Its agents come first in the concatenated lists of the relation methods,
	 * because those lists start from pERCCDPlayers.
	 */
	private void createPERCCDPlayerAgents() {
		logger.info("Create PERCCDPlayer Agents");

		for (int i = 0; i < this.numberOfPERCCD; i++) {
			this.createPERCCDPlayerAgent();
		}
	}
	
	
	/**
	 * The referee carries both the match-conducting and contest-managing behaviors. It starts with
	 * a contest count of 0 and an empty current ContestInformation.
	 */
	private void createRefereeAgent() {
		logger.info("Create Referee Agent");
		final Agent agentReferee = super.createAgent(IPDModel.AGENTTYPE_RefereeAgent);
		agentReferee.addBehavior(IPDModel.BEHAVIORTYPE_ConductMatchBehavior);
		agentReferee.addBehavior(IPDModel.BEHAVIORTYPE_ManageContestBehavior);
		agentReferee.putInformation(IPDModel.INFORMATIONTYPE_ContestCountInformation, this.createContestCountInformationForAgentReferee(agentReferee));
		agentReferee.putInformation(IPDModel.INFORMATIONTYPE_CurrentContestInformation, new ContestInformation());
		// Adding the referee to this list is what later lets initializeByHands and the relation
		// methods find it through get(0).
		this.referees.add(agentReferee);
	}

	/**
	 * Every player gets its strategy behavior plus the shared player, result-receiving and
	 * strategy-changing behaviors. It also gets an empty decision history and a score starting at
	 * 0. Only the strategy behavior differs between groups, though the order of addBehavior calls
	 * varies between the singular methods.
	 */
	private void createALLCPlayerAgent() {
		logger.info("Create ALLCPlayer Agent");
		final Agent agentALLCPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ALLCStrategyBehavior);
		agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentALLCPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentALLCPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		agentALLCPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentALLCPlayer(agentALLCPlayer));
		this.aLLCPlayers.add(agentALLCPlayer);
	}

	private void createALLDPlayerAgent() {
		logger.info("Create ALLDPlayer Agent");
		final Agent agentALLDPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ALLDStrategyBehavior);
		agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentALLDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentALLDPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		agentALLDPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentALLDPlayer(agentALLDPlayer));
		this.aLLDPlayers.add(agentALLDPlayer);
	}

	/**
	 * RANDOM players get the same shared setup as the other groups. Any randomness belongs to
	 * their strategy behavior, not to this world's random helpers.
	 */
	private void createRANDOMPlayerAgent() {
		logger.info("Create RANDOMPlayer Agent");
		final Agent agentRANDOMPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_RANDOMStrategyBehavior);
		agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentRANDOMPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentRANDOMPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		agentRANDOMPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentRANDOMPlayer(agentRANDOMPlayer));
		this.rANDOMPlayers.add(agentRANDOMPlayer);
	}

	private void createTFTPlayerAgent() {
		logger.info("Create TFTPlayer Agent");
		final Agent agentTFTPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentTFTPlayer.addBehavior(IPDModel.BEHAVIORTYPE_TFTStrategyBehavior);
		agentTFTPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentTFTPlayer(agentTFTPlayer));
		agentTFTPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		this.tFTPlayers.add(agentTFTPlayer);
	}

	/**
	 * TF2T players get the shared behaviors and information, with the strategy behavior added
	 * last.
	 */
	private void createTF2TPlayerAgent() {
		logger.info("Create TF2TPlayer Agent");
		final Agent agentTF2TPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentTF2TPlayer.addBehavior(IPDModel.BEHAVIORTYPE_TF2TStrategyBehavior);
		agentTF2TPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		agentTF2TPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentTF2TPlayer(agentTF2TPlayer));
		this.tF2TPlayers.add(agentTF2TPlayer);
	}

	private void createFRIEDMANPlayerAgent() {
		logger.info("Create FRIEDMANPlayer Agent");
		final Agent agentFRIEDMANPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_FRIEDMANStrategyBehavior);
		agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentFRIEDMANPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentFRIEDMANPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentFRIEDMANPlayer(agentFRIEDMANPlayer));
		agentFRIEDMANPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		this.fRIEDMANPlayers.add(agentFRIEDMANPlayer);
	}

	private void createJOSSPlayerAgent() {
		logger.info("Create JOSSPlayer Agent");
		final Agent agentJOSSPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentJOSSPlayer.addBehavior(IPDModel.BEHAVIORTYPE_JOSSStrategyBehavior);
		agentJOSSPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentJOSSPlayer(agentJOSSPlayer));
		agentJOSSPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		this.jOSSPlayers.add(agentJOSSPlayer);
	}

	private void createPERCDPlayerAgent() {
		logger.info("Create PERCDPlayer Agent");
		final Agent agentPERCDPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PERCDStrategyBehavior);
		agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentPERCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentPERCDPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentPERCDPlayer(agentPERCDPlayer));
		agentPERCDPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		this.pERCDPlayers.add(agentPERCDPlayer);
	}

	/**
	 * PERCCD players follow the same shared setup, with the decision history stored before the
	 * score.
	 */
	private void createPERCCDPlayerAgent() {
		logger.info("Create PERCCDPlayer Agent");
		final Agent agentPERCCDPlayer = super.createAgent(IPDModel.AGENTTYPE_PlayerAgent);
		agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PERCCDStrategyBehavior);
		agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ReceiveResultBehavior);
		agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_PlayerBehavior);
		agentPERCCDPlayer.addBehavior(IPDModel.BEHAVIORTYPE_ChangeStrategyWithStrongerPlayersBehavior);
		agentPERCCDPlayer.putInformation(IPDModel.INFORMATIONTYPE_DecisionHistoryInformation, new DecisionHistoryInformation());
		agentPERCCDPlayer.putInformation(IPDModel.INFORMATIONTYPE_ScoreInformation, this.createScoreInformationForAgentPERCCDPlayer(agentPERCCDPlayer));
		this.pERCCDPlayers.add(agentPERCCDPlayer);
	}
	
	/**
	 * Every agent created here, the referee included, gets a SelfRelation pointing to itself.
	 */
	private void addSelfRelationRelations() {
		logger.info("add SelfRelation relations");
		List sourceAgents = new ArrayList(this.pERCCDPlayers);
		sourceAgents.addAll(this.tFTPlayers);
		sourceAgents.addAll(this.tF2TPlayers);
		sourceAgents.addAll(this.jOSSPlayers);
		sourceAgents.addAll(this.aLLCPlayers);
		sourceAgents.addAll(this.referees);
		sourceAgents.addAll(this.rANDOMPlayers);
		sourceAgents.addAll(this.pERCDPlayers);
		sourceAgents.addAll(this.aLLDPlayers);
		sourceAgents.addAll(this.fRIEDMANPlayers);
		
		// Index-based iteration over a fresh ArrayList. Adding relations therefore cannot disturb
		// the source lists.
		for (int i = 0; i < sourceAgents.size(); i++) {
			Agent sourceAgent = (Agent) sourceAgents.get(i);
			sourceAgent.addRelation(IPDModel.RELATIONTYPE_SelfRelation, sourceAgent);
		}
	}
	
	private void addPlayerRelationRelations() {
		logger.info("add PlayerRelation relations");
		// Only the first referee acts as a source; any further referee in the list would receive
		// no player relations.
		List sourceAgents = new ArrayList(this.referees);
		
		List targetAgents = new ArrayList(this.pERCCDPlayers);
		targetAgents.addAll(this.tFTPlayers);
		targetAgents.addAll(this.tF2TPlayers);
		targetAgents.addAll(this.jOSSPlayers);
		targetAgents.addAll(this.aLLCPlayers);
		targetAgents.addAll(this.rANDOMPlayers);
		targetAgents.addAll(this.pERCDPlayers);
		targetAgents.addAll(this.aLLDPlayers);
		targetAgents.addAll(this.fRIEDMANPlayers);
		
		Agent sourceAgent = (Agent) sourceAgents.get(0);
		for (int i = 0; i < targetAgents.size(); i++) {
			Agent targetAgent = (Agent) targetAgents.get(i);
			// Identity guard so an agent is never related to itself even if it appeared in both
			// the source and target lists.
			if (sourceAgent == targetAgent) {
				continue;
			}
			sourceAgent.addRelation(IPDModel.RELATIONTYPE_PlayerRelation, targetAgent);
		}
	}
	
	/**
	 * Mirror of addPlayerRelationRelations: each player points back to the single referee, so both
	 * directions of the referee and player link exist.
	 */
	private void addRefereeRelationRelations() {
		logger.info("add Referee1 relations");
		List sourceAgents = new ArrayList(this.pERCCDPlayers);
		sourceAgents.addAll(this.tFTPlayers);
		sourceAgents.addAll(this.tF2TPlayers);
		sourceAgents.addAll(this.jOSSPlayers);
		sourceAgents.addAll(this.aLLCPlayers);
		sourceAgents.addAll(this.rANDOMPlayers);
		sourceAgents.addAll(this.pERCDPlayers);
		sourceAgents.addAll(this.aLLDPlayers);
		sourceAgents.addAll(this.fRIEDMANPlayers);
		
		List targetAgents = new ArrayList(this.referees);
		// get(0) throws if the referee list is empty, so this depends on createRefereeAgent having
		// run.
		Agent targetAgent = (Agent) targetAgents.get(0);
		for (int i = 0; i < sourceAgents.size(); i++) {
			Agent sourceAgent = (Agent) sourceAgents.get(i);
			if (sourceAgent == targetAgent) {
				continue;
			}
			sourceAgent.addRelation(IPDModel.RELATIONTYPE_RefereeRelation, targetAgent);
		}
	}
	
	/**
	 * Every score and the contest count start from a fresh IntegerInformation of 0. Each agent
	 * owns its own instance, and the agent argument is not read.
	 */
	private IntegerInformation createScoreInformationForAgentPERCDPlayer(Agent agent) {
		return new IntegerInformation(0);
	}
	private IntegerInformation createScoreInformationForAgentFRIEDMANPlayer(Agent agent) {
		return new IntegerInformation(0);
	}
	private IntegerInformation createScoreInformationForAgentTF2TPlayer(Agent agent) {
		return new IntegerInformation(0);
	}
	private IntegerInformation createScoreInformationForAgentALLCPlayer(Agent agent) {
		return new IntegerInformation(0);
	}
	private IntegerInformation createContestCountInformationForAgentReferee(Agent agent) {
		return new IntegerInformation(0);
	}
	private IntegerInformation createScoreInformationForAgentPERCCDPlayer(Agent agent) {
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
	private IntegerInformation createScoreInformationForAgentRANDOMPlayer(Agent agent) {
		return new IntegerInformation(0);
	}
	
	/**
	 * 指定された名前の乱数発生器を用いて、<code>minimum</code>から<code>max</code>までの<code>double</code>の乱数を生成します。
	 * 
	 * @param max 生成される乱数の最大値
	 * @param minimum 生成される乱数の最小値
	 * @return 生成された乱数
	 */
	private double generateRandomNumberByDouble(String generatorName, double max, double minimum) {
		// Maps a draw linearly from minimum toward max. For example, a generated value of 0.25
		// with minimum 2 and max 10 gives 2 + 0.25 * 8 = 4.0. Note that max is the first bound
		// parameter.
		final RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		double randomNumber = generator.generate();
		double result = minimum + randomNumber * (max - minimum);
		return result;
	}
	
	/**
	 * 指定された名前の乱数発生器を用いて、<code>minimum</code>から<code>max</code>までの<code>int</code>の乱数を生成します。
	 * 
	 * @param max 生成される乱数の最大値
	 * @param minimum 生成される乱数の最小値
	 * @return 生成された乱数
	 */
	private int generateRandomNumberByInt(String generatorName, int max, int minimum) {
		final RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		double randomNumber = generator.generate();
		// The cast truncates toward zero: 0.99 with minimum 0 and max 10 gives 9.9, then 9. For a
		// negative result such as -3.5 it gives -3, not -4. max - minimum is computed in int, so
		// ranges wider than Integer.MAX_VALUE overflow.
		int result = (int) (minimum + randomNumber * (max - minimum));
		return result;
	}
	
	/**
	 * 指定された名前の乱数発生器を用いて、<code>minimum</code>から<code>max</code>までの<code>long</code>の乱数を生成します。
	 * 
	 * @param max 生成される乱数の最大値
	 * @param minimum 生成される乱数の最小値
	 * @return 生成された乱数
	 */
	private long generateRandomNumberByLong(String generatorName, long max, long minimum) {
		final RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		double randomNumber = generator.generate();
		// The arithmetic runs in double before the cast. Long bounds beyond 2^53 lose precision,
		// and the result is truncated toward zero as in the int version.
		long result = (long) (minimum + randomNumber * (max - minimum));
		return result;
	}
	
	/**
	 * 指定された名前の乱数発生器を用いて、正の<code>int</code>の乱数を生成します。
	 * これらの乱数は、0から指定された値までの範囲のものであり、重複しません。
	 * <code>max</code>に当たる数値は抽出されません。
	 * <code>max</code>の値は、生成したい乱数の個数よりも大きくなければなりません。
	 * 
	 * @param number 生成する乱数の個数。
	 * @param max 生成される数値の最大値
	 * @param excludedNumber 除外する値
	 * @return 生成された乱数を格納した配列
	 */
	private int[] generateElectedRandomNumbers(String generatorName, int number, int max, int excludedNumber) {
		// Checked only when assertions are enabled. With number < max, at least number distinct
		// values are available, which is max - 1 when one value is excluded.
		assert number < max;
		
		final RandomNumberGenerator generator = super.getRandomNumberGenerator(generatorName);
		
		int[] electedNumbers = new int[number];
		// Unfilled slots are set to -1 so that a non-negative draw never matches them. A zero fill
		// would make 0 look already chosen.
		Arrays.fill(electedNumbers, -1);
		
		for (int i = 0; i < number; i++) {
			int generatedNumber;
			// A non-negative excludedNumber is skipped by drawing from one fewer value and
			// shifting draws at or above it up by one. With max 5 and excludedNumber 2, draws 0 to
			// 3 map to 0, 1, 3 and 4. A negative excludedNumber disables exclusion.
			if (excludedNumber >= 0) {
				generatedNumber = generator.generate(max - 1);
				if (generatedNumber >= excludedNumber) {
					generatedNumber++;
				}
			} else {
				generatedNumber = generator.generate(max);				
			}
			// On a duplicate, i is decremented so the same slot is drawn again. The loop keeps
			// retrying until a new value appears, so it needs enough distinct values to finish.
			if (this.isElectedNumber(electedNumbers, generatedNumber)) {
				i--;
				continue;
			}
			electedNumbers[i] = generatedNumber;
		}
		
		return electedNumbers;
	}
	
	/**
	 * 指定した数字が指定した数の配列の中に入っているかどうかを返します。
	 * 
	 * @param electedNumbers 配列
	 * @param target 検索対象の数値
	 * @return 検索対象の数値が配列の要素の中にあるならtrue、ないならfalse
	 */
	private boolean isElectedNumber(int[] electedNumbers, int target) {
		// Copies before sorting because binarySearch needs a sorted array, while sorting
		// electedNumbers in place would reorder the caller's slots. The copy and sort happen on
		// every check.
		final int[] copy = new int[electedNumbers.length];
		for (int i = 0; i < copy.length; i++) {
			copy[i] = electedNumbers[i];
		}
		Arrays.sort(copy);
		int result = Arrays.binarySearch(copy, target);
		// binarySearch returns a non-negative index only when the target is present, and a
		// negative insertion point otherwise.
		if (result >= 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @return turnNumber を戻します。
	 */
	public int getTurnNumber() {
		return this.turnNumber;
	}
	/**
	 * @param turnNumber turnNumber を設定します。
	 */
	public void setTurnNumber(int turnNumber) {
		// Setters only store the value. Counts are read solely by the create loops, so new values
		// matter only if set before initializeAgents runs.
		this.turnNumber = turnNumber;
	}
	/**
	 * Each getXComment method returns a fixed Japanese description of its property. This one
	 * describes the number of games in one match.
	 */
	public String getTurnNumberComment() {
		return "1回の対戦でのゲーム回数";
	}
	/**
	 * @return numberOfALLC を戻します。
	 */
	public int getNumberOfALLC() {
		return this.numberOfALLC;
	}
	/**
	 * @param numberOfALLC numberOfALLC を設定します。
	 */
	public void setNumberOfALLC(int numberOfALLC) {
		// No validation is done. A negative count behaves like zero, because the create loop does
		// not run.
		this.numberOfALLC = numberOfALLC;
	}
	public String getNumberOfALLCComment() {
		return "ALLCの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfALLD を戻します。
	 */
	public int getNumberOfALLD() {
		return this.numberOfALLD;
	}
	/**
	 * @param numberOfALLD numberOfALLD を設定します。
	 */
	public void setNumberOfALLD(int numberOfALLD) {
		this.numberOfALLD = numberOfALLD;
	}
	public String getNumberOfALLDComment() {
		// Describes the number of players holding the ALLD strategy. The other count descriptions
		// follow the same wording for their strategy.
		return "ALLDの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfRANDOM を戻します。
	 */
	public int getNumberOfRANDOM() {
		return this.numberOfRANDOM;
	}
	/**
	 * @param numberOfRANDOM numberOfRANDOM を設定します。
	 */
	public void setNumberOfRANDOM(int numberOfRANDOM) {
		this.numberOfRANDOM = numberOfRANDOM;
	}
	public String getNumberOfRANDOMComment() {
		return "RANDOMの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfTFT を戻します。
	 */
	public int getNumberOfTFT() {
		return this.numberOfTFT;
	}
	/**
	 * @param numberOfTFT numberOfTFT を設定します。
	 */
	public void setNumberOfTFT(int numberOfTFT) {
		this.numberOfTFT = numberOfTFT;
	}
	public String getNumberOfTFTComment() {
		return "TFTの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfTF2T を戻します。
	 */
	public int getNumberOfTF2T() {
		return this.numberOfTF2T;
	}
	/**
	 * @param numberOfTF2T numberOfTF2T を設定します。
	 */
	public void setNumberOfTF2T(int numberOfTF2T) {
		// Stores the TF2T count used by createTF2TPlayerAgents on its next run.
		this.numberOfTF2T = numberOfTF2T;
	}
	public String getNumberOfTF2TComment() {
		return "TF2Tの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfJOSS を戻します。
	 */
	public int getNumberOfJOSS() {
		return this.numberOfJOSS;
	}
	/**
	 * @param numberOfJOSS numberOfJOSS を設定します。
	 */
	public void setNumberOfJOSS(int numberOfJOSS) {
		this.numberOfJOSS = numberOfJOSS;
	}
	public String getNumberOfJOSSComment() {
		return "JOSSの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfFRIEDMAN を戻します。
	 */
	public int getNumberOfFRIEDMAN() {
		return this.numberOfFRIEDMAN;
	}
	/**
	 * @param numberOfFRIEDMAN numberOfFRIEDMAN を設定します。
	 */
	public void setNumberOfFRIEDMAN(int numberOfFRIEDMAN) {
		this.numberOfFRIEDMAN = numberOfFRIEDMAN;
	}
	public String getNumberOfFRIEDMANComment() {
		return "FRIEDMANの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfPERCD を戻します。
	 */
	public int getNumberOfPERCD() {
		return this.numberOfPERCD;
	}
	/**
	 * @param numberOfPERCD numberOfPERCD を設定します。
	 */
	public void setNumberOfPERCD(int numberOfPERCD) {
		// Stores the PERCD count; the agents it creates are added to pERCDPlayers and join every
		// relation pass.
		this.numberOfPERCD = numberOfPERCD;
	}
	public String getNumberOfPERCDComment() {
		return "PERCDの戦略を持つプレイヤーの数";
	}
	/**
	 * @return numberOfPERCCD を戻します。
	 */
	public int getNumberOfPERCCD() {
		return this.numberOfPERCCD;
	}
	/**
	 * @param numberOfPERCCD numberOfPERCCD を設定します。
	 */
	public void setNumberOfPERCCD(int numberOfPERCCD) {
		// Stores the PERCCD count. Because pERCCDPlayers heads every concatenated list, these
		// players come first in each relation pass.
		this.numberOfPERCCD = numberOfPERCCD;
	}
	public String getNumberOfPERCCDComment() {
		return "PERCCDの戦略を持つプレイヤーの数";
	}
}
