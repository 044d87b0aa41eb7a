/*
 * Turns a model of PF objects back into grammar text by walking each parser rule backwards, from
 * its last grammar element to its first, and pairing feature values with assignments. ThisRootNode
 * offers six entry rules for the object being written. Each nested token class stands for one
 * grammar element, and its createFollower names the elements that may come before it. tryConsume
 * checks the current object and returns the consumer left after taking one feature value.
 * Rule-calling assignments hand down a consumer for the child object, park the parent's in
 * consumed, and resume the parent in createFollowerAfterReturn when the child's walk reaches its
 * first element.
 */
package uk.ac.obdarix.pf.parseTreeConstruction;

import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.parsetree.reconstr.IEObjectConsumer;
import org.eclipse.xtext.parsetree.reconstr.impl.AbstractParseTreeConstructor;

import uk.ac.obdarix.pf.services.PFGrammarAccess;

/**
 * The token classes are non-static inner classes because every one of them reads rule and element
 * objects through the grammarAccess field of the enclosing instance; they cannot be built without
 * one.
 */
public class PFParsetreeConstructor extends AbstractParseTreeConstructor {

    /**
     * Filled by Guice injection; every getGrammarElement, every eClass check and every terminal
     * validity check goes through it, so an instance created without injection fails at the first
     * token that is asked anything.
     */
    @Inject
    private PFGrammarAccess grammarAccess;

    /**
     * Entry point the base class calls to start writing one object: the root token wraps the
     * consumer for that object and supplies the rule candidates below.
     */
    @Override
    protected AbstractToken getRootToken(IEObjectConsumer rootConsumer) {
        return new ThisRootNode(rootConsumer);
    }

    /**
     * Root of the token chain; each rule token it creates gets this root as both
     * lastRuleCallOrigin and usageDelegate, so a finished rule walk hands control back here.
     */
    protected class ThisRootNode extends RootToken {

        public ThisRootNode(IEObjectConsumer rootConsumer) {
            super(rootConsumer);
        }

        /**
         * The base class asks for followers 0, 1, 2 and so on until one is null, so the default
         * case ends the candidate list after six rules. Candidates are filtered only by each rule
         * token's tryConsume, and more than one can accept the same object: a SimpleField object
         * passes both Field_Alternatives at index 3 and SimpleField_Group at index 4, while
         * RootDiagram_Group, Node_Alternatives and CompositeObject_Group reject it on its eClass.
         */
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            switch(followerIndex) {
                case 0:
                    return new RootDiagram_Group(this,this,0,eObjectConsumer);
                case 1:
                    return new Node_Alternatives(this,this,1,eObjectConsumer);
                case 2:
                    return new CompositeObject_Group(this,this,2,eObjectConsumer);
                case 3:
                    return new Field_Alternatives(this,this,3,eObjectConsumer);
                case 4:
                    return new SimpleField_Group(this,this,4,eObjectConsumer);
                case 5:
                    return new CompositeField_Group(this,this,5,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Node is a choice between the inline node form (Node_Group_0) and a call to the RootDiagram
     * rule, so a diagram can stand wherever a node is expected.
     */
    protected class Node_Alternatives extends AlternativesToken {

        public Node_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Alternatives getGrammarElement() {
            return grammarAccess.getNodeAccess().getAlternatives();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Index 0 builds the inline form and index 1 the RootDiagram call; each candidate then
            // applies its own stricter type check, so at most one of them fits a given object's
            // eClass.
            switch(followerIndex) {
                case 0: 
                    return new Node_Group_0(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new Node_RootDiagramParserRuleCall_1(lastRuleCallOrigin,this,1,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Exact eClass comparison rather than an instance check: an object whose class is a
            // subclass of either type fails here even if it would pass isInstanceOf. Accepting the
            // RootDiagram action type is what lets a whole diagram appear in a diagram's objects
            // list.
            if (getEObject().eClass() != grammarAccess.getNodeRule().getType().getClassifier()				
                && getEObject().eClass() != grammarAccess.getRootDiagramAccess().getRootDiagramAction_0().getType().getClassifier())				
                return null;
            return eObjectConsumer;
        }
    }

    /**
     * Inline node form, written as name, ColonEqualsSign, LeftCurlyBracket, ObjectType, Colon,
     * type, an optional comma-and-composite group and RightCurlyBracket; the walk enters at the
     * closing bracket and moves left.
     */
    protected class Node_Group_0 extends GroupToken {

        public Node_Group_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getNodeAccess().getGroup_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The closing RightCurlyBracket is the last element of the group, so it is the only
            // follower; everything before it is reached through that keyword's own followers.
            switch(followerIndex) {
                case 0: 
                    return new Node_RightCurlyBracketKeyword_0_7(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Narrower than Node_Alternatives: a RootDiagram object is rejected here and so can
            // only be written through Node_RootDiagramParserRuleCall_1.
            if (getEObject().eClass() != grammarAccess.getNodeRule().getType().getClassifier())				
                return null;			
            return eObjectConsumer;
        }
    }

    /**
     * Closing bracket of the inline node; emits a fixed keyword and consumes no feature.
     */
    protected class Node_RightCurlyBracketKeyword_0_7 extends KeywordToken {

        public Node_RightCurlyBracketKeyword_0_7(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getNodeAccess().getRightCurlyBracketKeyword_0_7();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Two ways left from the bracket: index 0 enters the optional composite group, index 1
            // skips it and goes straight to the type assignment. If a node has a composite but the
            // skip is taken, composite is never consumed, and the caller's isConsumed check
            // rejects that path when the node's walk returns.
            switch(followerIndex) {
                case 0: 
                    return new Node_Group_0_6(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new Node_TypeAssignment_0_5(lastRuleCallOrigin,this,1,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Optional group holding a Comma keyword and the composite assignment; walked from its last
     * element, the assignment, so the comma is emitted after the composite is handled.
     */
    protected class Node_Group_0_6 extends GroupToken {

        public Node_Group_0_6(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getNodeAccess().getGroup_0_6();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            switch(followerIndex) {
                case 0: 
                    return new Node_CompositeAssignment_0_6_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Assigns the node's single composite feature by calling the CompositeObject rule; the fields
     * value, type, element and consumed set in tryConsume are read again in
     * createFollowerAfterReturn, so that order of calls must hold.
     */
    protected class Node_CompositeAssignment_0_6_1 extends AssignmentToken {

        public Node_CompositeAssignment_0_6_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getNodeAccess().getCompositeAssignment_0_6_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is passed as lastRuleCallOrigin, so when the child's walk reaches
            // CompositeObject_CompositeObjectAction_0 it calls back into createFollowerAfterReturn
            // of this token.
            switch(followerIndex) {
                case 0: 
                    return new CompositeObject_Group(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // value is null when the node has no composite to consume, which rejects this optional
            // branch and leaves index 1 of the closing bracket as the way on.
            if((value = eObjectConsumer.getConsumable("composite", false)) == null)
                return null;
            // remaining is the node's consumer with composite taken away; it is not returned,
            // because the walk now continues on the child object, but kept in consumed to resume
            // the node afterwards.
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("composite");
            if(value instanceof EObject) {
                // A new consumer is made for the child object itself. isInstanceOf, unlike the
                // eClass equality used in group tokens, accepts subclasses of the CompositeObject
                // type; a non-EObject value or another type falls through to null.
                IEObjectConsumer consumer = createEObjectConsumer((EObject)value);
                if(consumer.isInstanceOf(grammarAccess.getCompositeObjectRule().getType().getClassifier())) {
                    type = AssignmentType.PARSER_RULE_CALL;
                    // element records which rule call produced the text, so the base class knows
                    // this assignment was written as a parser rule call rather than a terminal.
                    element = grammarAccess.getNodeAccess().getCompositeCompositeObjectParserRuleCall_0_6_1_0();
                    consumed = remaining;
                    return consumer;
                }
            }
            return null;
        }
        /**
         * Called when the child CompositeObject walk reaches its first element. If the consumer
         * handed back is for this same child and still has unconsumed features, the child was only
         * partly written and the path is rejected.
         */
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            if (value == newConsumer.getEObject() && !newConsumer.isConsumed())
                return null;
            switch (followerIndex) {
                case 0: 
                    // Resumes the node at the comma before composite, using the saved node
                    // consumer from consumed; this token's own lastRuleCallOrigin is kept so the
                    // node's walk later returns to the right caller, and the returning token
                    // becomes the delegate.
                    return new Node_CommaKeyword_0_6_0(this.lastRuleCallOrigin,lastRuleCallOrigin,elementIndex,consumed);
                default:
                    return null;
            }
        }

    }

    /**
     * Comma that opens the optional composite group; reached only after the composite has been
     * written.
     */
    protected class Node_CommaKeyword_0_6_0 extends KeywordToken {

        public Node_CommaKeyword_0_6_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getNodeAccess().getCommaKeyword_0_6_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // In the node text the comma follows the type value, so the type assignment is the
            // sole thing before it.
            switch(followerIndex) {
                case 0: 
                    return new Node_TypeAssignment_0_5(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Assigns the node's type feature from a STRING terminal; reached either after the comma or
     * directly from the closing bracket when there is no composite.
     */
    protected class Node_TypeAssignment_0_5 extends AssignmentToken {

        public Node_TypeAssignment_0_5(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getNodeAccess().getTypeAssignment_0_5();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            switch(followerIndex) {
                case 0: 
                    return new Node_ColonKeyword_0_4(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // The inline Node form cannot be written without a type value: a null here rejects
            // this branch, and no other path through Node_Group_0 avoids this token.
            if((value = eObjectConsumer.getConsumable("type", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("type");
            // valueSerializer tests whether the value can be written with the STRING terminal
            // rule; a value it rejects fails the path even though the feature is set.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getNodeAccess().getTypeSTRINGTerminalRuleCall_0_5_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getNodeAccess().getTypeSTRINGTerminalRuleCall_0_5_0();
                // Returns the same node's consumer with type removed, so the keywords and name
                // that follow in the walk still work on this node.
                return remaining;
            }
        return null;
        }
    }

    /**
     * Colon keyword between ObjectType and the type value; fixed text, no feature consumed.
     */
    protected class Node_ColonKeyword_0_4 extends KeywordToken {

        public Node_ColonKeyword_0_4(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getNodeAccess().getColonKeyword_0_4();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The ObjectType keyword always precedes the colon, so the chain from here to name is
            // linear with one follower each.
            switch(followerIndex) {
                case 0: 
                    return new Node_ObjectTypeKeyword_0_3(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * ObjectType keyword of the inline node; fixed text.
     */
    protected class Node_ObjectTypeKeyword_0_3 extends KeywordToken {

        public Node_ObjectTypeKeyword_0_3(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getNodeAccess().getObjectTypeKeyword_0_3();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Next step left is the opening LeftCurlyBracket of the node body.
            switch(followerIndex) {
                case 0: 
                    return new Node_LeftCurlyBracketKeyword_0_2(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Opening bracket of the inline node body; fixed text.
     */
    protected class Node_LeftCurlyBracketKeyword_0_2 extends KeywordToken {

        public Node_LeftCurlyBracketKeyword_0_2(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getNodeAccess().getLeftCurlyBracketKeyword_0_2();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The ColonEqualsSign keyword sits between the name and this bracket.
            switch(followerIndex) {
                case 0: 
                    return new Node_ColonEqualsSignKeyword_0_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * ColonEqualsSign keyword after the node name; fixed text.
     */
    protected class Node_ColonEqualsSignKeyword_0_1 extends KeywordToken {

        public Node_ColonEqualsSignKeyword_0_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getNodeAccess().getColonEqualsSignKeyword_0_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Only the name assignment comes before it, the first element of the inline form.
            switch(followerIndex) {
                case 0: 
                    return new Node_NameAssignment_0_0(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Name of an inline node, written with the Value terminal rule; as the first element of the
     * rule it ends the node's walk.
     */
    protected class Node_NameAssignment_0_0 extends AssignmentToken {

        public Node_NameAssignment_0_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getNodeAccess().getNameAssignment_0_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Nothing comes before the name inside Node, so instead of a further element the walk
            // goes back to the token that called Node, passing the consumer with name removed so
            // the caller can check every node feature was used. followerIndex is passed both as
            // element index and follower index.
            return lastRuleCallOrigin.createFollowerAfterReturn(this, followerIndex, followerIndex, eObjectConsumer);
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // A node without a name value cannot take this path.
            if((value = eObjectConsumer.getConsumable("name", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("name");
            // The name must be writable by the Value terminal rule, not STRING or ID as used
            // elsewhere; a value that fails that check rejects the path.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getNodeAccess().getNameValueTerminalRuleCall_0_0_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getNodeAccess().getNameValueTerminalRuleCall_0_0_0();
                return remaining;
            }
        return null;
        }
    }

    /**
     * Second Node alternative: an unassigned call to the RootDiagram rule, so the same diagram
     * object is written in place without consuming a feature of a parent.
     */
    protected class Node_RootDiagramParserRuleCall_1 extends RuleCallToken {

        public Node_RootDiagramParserRuleCall_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public RuleCall getGrammarElement() {
            return grammarAccess.getNodeAccess().getRootDiagramParserRuleCall_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin for the RootDiagram walk, so RootDiagram_RootDiagramAction_0 will
            // call createFollowerAfterReturn below when the diagram is done.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_Group(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Only objects whose exact eClass is the RootDiagram action type can take this branch.
            if (getEObject().eClass() != grammarAccess.getRootDiagramAccess().getRootDiagramAction_0().getType().getClassifier())				
                return null;
            // The consumer is passed unchanged into RootDiagram_Group, so without this guard a
            // RootDiagram_Group already in progress for the same consumer could be entered again
            // and the walk could loop.
            if (checkForRecursion(RootDiagram_Group.class, eObjectConsumer))
                return null;
            return eObjectConsumer;
        }
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            // Nothing follows the call within Node, so the return is forwarded unchanged to
            // whoever called Node, such as RootDiagram_ObjectsAssignment_14_1 or the root.
            return this.lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCallOrigin, elementIndex, followerIndex, newConsumer);
        }
    }

    /**
     * RootDiagram is written as action, name, CommercialAt, Cycle, two LeftParenthesis, an
     * unassigned Value, ColonEqualsSign, LeftCurlyBracket, ObjectType, Colon, type, an optional
     * composite group, RightCurlyBracket, a repeated objects group and two RightParenthesis; the
     * walk runs from index 16 down to 0.
     */
    protected class RootDiagram_Group extends GroupToken {

        public RootDiagram_Group(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getGroup();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The second RightParenthesis, index 16, is the last element and so the only entry
            // point into the rule.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_RightParenthesisKeyword_16(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Exact eClass match on the type created by RootDiagramAction_0; a subclass instance
            // is rejected here even though isInstanceOf would accept it.
            if (getEObject().eClass() != grammarAccess.getRootDiagramAccess().getRootDiagramAction_0().getType().getClassifier())				
                return null;			
            return eObjectConsumer;
        }
    }

    /**
     * Outer closing parenthesis; fixed text.
     */
    protected class RootDiagram_RightParenthesisKeyword_16 extends KeywordToken {

        public RootDiagram_RightParenthesisKeyword_16(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getRightParenthesisKeyword_16();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The inner RightParenthesis at index 15 always precedes it.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_RightParenthesisKeyword_15(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Inner closing parenthesis, written after the last entry of the objects list.
     */
    protected class RootDiagram_RightParenthesisKeyword_15 extends KeywordToken {

        public RootDiagram_RightParenthesisKeyword_15(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getRightParenthesisKeyword_15();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Index 0 takes one more objects entry through Group_14; index 1 skips to the closing
            // bracket, which is the only way that works once no objects value remains, since
            // ObjectsAssignment_14_1 then finds nothing.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_Group_14(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new RootDiagram_RightCurlyBracketKeyword_13(lastRuleCallOrigin,this,1,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Repeated group of Comma keyword and one objects entry; each pass through it writes one Node,
     * taking list values from the end because the walk runs backwards.
     */
    protected class RootDiagram_Group_14 extends GroupToken {

        public RootDiagram_Group_14(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getGroup_14();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The assignment is the group's last element, so it is written before the comma in
            // walk order.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_ObjectsAssignment_14_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Adds one Node to the objects list. Example with objects [n1, n2]: the first pass takes n2,
     * returns to the comma, the comma goes back into Group_14 for n1, and after the next comma
     * index 1 reaches RightCurlyBracket_13, giving the text order of closing bracket, comma, n1,
     * comma, n2.
     */
    protected class RootDiagram_ObjectsAssignment_14_1 extends AssignmentToken {

        public RootDiagram_ObjectsAssignment_14_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getObjectsAssignment_14_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin for the Node walk, so the child returns through
            // createFollowerAfterReturn of this token.
            switch(followerIndex) {
                case 0: 
                    return new Node_Alternatives(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Null once every objects value has been used, which rejects this pass and leaves the
            // closing-bracket candidate as the way on.
            if((value = eObjectConsumer.getConsumable("objects", false)) == null)
                return null;
            // The diagram's consumer minus one objects value is saved in consumed for resuming the
            // diagram after the child Node is written.
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("objects");
            if(value instanceof EObject) {
                IEObjectConsumer consumer = createEObjectConsumer((EObject)value);
                // Instance check against the Node rule type; the Node walk that follows then
                // applies its own exact eClass test.
                if(consumer.isInstanceOf(grammarAccess.getNodeRule().getType().getClassifier())) {
                    type = AssignmentType.PARSER_RULE_CALL;
                    element = grammarAccess.getRootDiagramAccess().getObjectsNodeParserRuleCall_14_1_0();
                    consumed = remaining;
                    return consumer;
                }
            }
            return null;
        }
        /**
         * Rejects the return when the child consumer is for this same Node and still has features
         * left, so a partly written node is never accepted.
         */
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            if (value == newConsumer.getEObject() && !newConsumer.isConsumed())
                return null;
            switch (followerIndex) {
                case 0: 
                    // Resumes the diagram at the comma before this entry, using the saved diagram
                    // consumer and keeping this token's own origin so the diagram later returns to
                    // its caller.
                    return new RootDiagram_CommaKeyword_14_0(this.lastRuleCallOrigin,lastRuleCallOrigin,elementIndex,consumed);
                default:
                    return null;
            }
        }

    }

    /**
     * Comma that opens each objects entry; fixed text.
     */
    protected class RootDiagram_CommaKeyword_14_0 extends KeywordToken {

        public RootDiagram_CommaKeyword_14_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getCommaKeyword_14_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Same two choices as after the inner RightParenthesis: another objects entry, or the
            // closing bracket when the list is used up.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_Group_14(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new RootDiagram_RightCurlyBracketKeyword_13(lastRuleCallOrigin,this,1,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Closing bracket of the diagram body; fixed text.
     */
    protected class RootDiagram_RightCurlyBracketKeyword_13 extends KeywordToken {

        public RootDiagram_RightCurlyBracketKeyword_13(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getRightCurlyBracketKeyword_13();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Index 0 enters the optional composite group, index 1 skips to the type assignment.
            // Skipping when the diagram has a composite leaves that feature unconsumed, which
            // RootDiagram_RootDiagramAction_0 then rejects.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_Group_12(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new RootDiagram_TypeAssignment_11(lastRuleCallOrigin,this,1,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Optional group of Comma keyword and composite assignment inside the diagram body.
     */
    protected class RootDiagram_Group_12 extends GroupToken {

        public RootDiagram_Group_12(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getGroup_12();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The assignment is the group's last element and is written first in walk order.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_CompositeAssignment_12_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Assigns the diagram's composite by calling the CompositeObject rule; tryConsume must run
     * before createFollowerAfterReturn, which reads value and consumed.
     */
    protected class RootDiagram_CompositeAssignment_12_1 extends AssignmentToken {

        public RootDiagram_CompositeAssignment_12_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getCompositeAssignment_12_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin, so the CompositeObject walk comes back into
            // createFollowerAfterReturn below.
            switch(followerIndex) {
                case 0: 
                    return new CompositeObject_Group(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Null when the diagram has no composite, rejecting this optional branch.
            if((value = eObjectConsumer.getConsumable("composite", false)) == null)
                return null;
            // Diagram consumer minus composite, kept in consumed for resuming the diagram.
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("composite");
            if(value instanceof EObject) {
                // Child consumer for the CompositeObject; only an EObject that is an instance of
                // the CompositeObject type passes, anything else returns null.
                IEObjectConsumer consumer = createEObjectConsumer((EObject)value);
                if(consumer.isInstanceOf(grammarAccess.getCompositeObjectRule().getType().getClassifier())) {
                    type = AssignmentType.PARSER_RULE_CALL;
                    element = grammarAccess.getRootDiagramAccess().getCompositeCompositeObjectParserRuleCall_12_1_0();
                    consumed = remaining;
                    return consumer;
                }
            }
            return null;
        }
        /**
         * Rejects the return if the CompositeObject came back with features left unconsumed.
         */
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            if (value == newConsumer.getEObject() && !newConsumer.isConsumed())
                return null;
            switch (followerIndex) {
                case 0: 
                    // Continues the diagram at the comma before composite, with the saved diagram
                    // consumer.
                    return new RootDiagram_CommaKeyword_12_0(this.lastRuleCallOrigin,lastRuleCallOrigin,elementIndex,consumed);
                default:
                    return null;
            }
        }

    }

    /**
     * Comma that opens the optional composite group of the diagram.
     */
    protected class RootDiagram_CommaKeyword_12_0 extends KeywordToken {

        public RootDiagram_CommaKeyword_12_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getCommaKeyword_12_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // In the diagram text the comma follows the type value, which is its only predecessor.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_TypeAssignment_11(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Assigns the diagram's type from a STRING terminal; every path through RootDiagram passes
     * this token.
     */
    protected class RootDiagram_TypeAssignment_11 extends AssignmentToken {

        public RootDiagram_TypeAssignment_11(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getTypeAssignment_11();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_ColonKeyword_10(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Without a type value no RootDiagram object can be written.
            if((value = eObjectConsumer.getConsumable("type", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("type");
            // The value must be writable by the STRING terminal rule; otherwise the path fails
            // even though type is set.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getRootDiagramAccess().getTypeSTRINGTerminalRuleCall_11_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getRootDiagramAccess().getTypeSTRINGTerminalRuleCall_11_0();
                // Continues on the same diagram object with type removed.
                return remaining;
            }
        return null;
        }
    }

    /**
     * Colon keyword before the type value; fixed text.
     */
    protected class RootDiagram_ColonKeyword_10 extends KeywordToken {

        public RootDiagram_ColonKeyword_10(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getColonKeyword_10();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The ObjectType keyword comes directly before it.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_ObjectTypeKeyword_9(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * ObjectType keyword of the diagram body; fixed text.
     */
    protected class RootDiagram_ObjectTypeKeyword_9 extends KeywordToken {

        public RootDiagram_ObjectTypeKeyword_9(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getObjectTypeKeyword_9();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The opening LeftCurlyBracket of the body comes before it.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_LeftCurlyBracketKeyword_8(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Opening bracket of the diagram body; fixed text.
     */
    protected class RootDiagram_LeftCurlyBracketKeyword_8 extends KeywordToken {

        public RootDiagram_LeftCurlyBracketKeyword_8(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getLeftCurlyBracketKeyword_8();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The ColonEqualsSign keyword precedes the bracket.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_ColonEqualsSignKeyword_7(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * ColonEqualsSign keyword after the unassigned Value; fixed text.
     */
    protected class RootDiagram_ColonEqualsSignKeyword_7 extends KeywordToken {

        public RootDiagram_ColonEqualsSignKeyword_7(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getColonEqualsSignKeyword_7();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Its only predecessor is the unassigned Value terminal call.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_ValueTerminalRuleCall_6(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * A Value terminal that is not stored in any feature; the token neither reads nor consumes a
     * value from the diagram object, so its text does not come from the model.
     */
    protected class RootDiagram_ValueTerminalRuleCall_6 extends UnassignedTextToken {

        public RootDiagram_ValueTerminalRuleCall_6(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public RuleCall getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getValueTerminalRuleCall_6();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The inner LeftParenthesis precedes the unassigned Value.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_LeftParenthesisKeyword_5(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Inner opening parenthesis; fixed text.
     */
    protected class RootDiagram_LeftParenthesisKeyword_5 extends KeywordToken {

        public RootDiagram_LeftParenthesisKeyword_5(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getLeftParenthesisKeyword_5();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The outer LeftParenthesis comes directly before it.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_LeftParenthesisKeyword_4(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Outer opening parenthesis; fixed text.
     */
    protected class RootDiagram_LeftParenthesisKeyword_4 extends KeywordToken {

        public RootDiagram_LeftParenthesisKeyword_4(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getLeftParenthesisKeyword_4();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The Cycle keyword precedes both parentheses.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_CycleKeyword_3(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Cycle keyword after the CommercialAt keyword; fixed text.
     */
    protected class RootDiagram_CycleKeyword_3 extends KeywordToken {

        public RootDiagram_CycleKeyword_3(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getCycleKeyword_3();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The CommercialAt keyword is its only predecessor.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_CommercialAtKeyword_2(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * CommercialAt keyword right after the diagram name; fixed text.
     */
    protected class RootDiagram_CommercialAtKeyword_2 extends KeywordToken {

        public RootDiagram_CommercialAtKeyword_2(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getCommercialAtKeyword_2();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The name assignment comes directly before it.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_NameAssignment_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Name of the diagram, written with the Value terminal rule.
     */
    protected class RootDiagram_NameAssignment_1 extends AssignmentToken {

        public RootDiagram_NameAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getNameAssignment_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Unlike the inline Node form, RootDiagram starts with an action, so after the name
            // the walk still has the action token to reach.
            switch(followerIndex) {
                case 0: 
                    return new RootDiagram_RootDiagramAction_0(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // A diagram without a name value cannot be written by this rule.
            if((value = eObjectConsumer.getConsumable("name", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("name");
            // The name must pass the Value terminal check, the same rule the inline node name
            // uses.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getRootDiagramAccess().getNameValueTerminalRuleCall_1_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getRootDiagramAccess().getNameValueTerminalRuleCall_1_0();
                return remaining;
            }
        return null;
        }
    }

    /**
     * First element of RootDiagram, the point where the diagram object is created; it writes no
     * text and ends the rule's walk.
     */
    protected class RootDiagram_RootDiagramAction_0 extends ActionToken {

        public RootDiagram_RootDiagramAction_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Action getGrammarElement() {
            return grammarAccess.getRootDiagramAccess().getRootDiagramAction_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Hands control back to the caller, passing the diagram consumer so the caller can
            // compare it with the object it handed down.
            return lastRuleCallOrigin.createFollowerAfterReturn(this, followerIndex, followerIndex, eObjectConsumer);
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // By the time the walk reaches the start of the rule every diagram feature must have
            // been consumed; an unused objects or composite value, for example, makes this path
            // fail.
            if(! eObjectConsumer.isConsumed())
                return null;
            return eObjectConsumer;
        }
    }

    /**
     * Field is a choice between SimpleField and CompositeField, each reached through an unassigned
     * rule call.
     */
    protected class Field_Alternatives extends AlternativesToken {

        public Field_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Alternatives getGrammarElement() {
            return grammarAccess.getFieldAccess().getAlternatives();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Index 0 tries SimpleField and index 1 CompositeField; each call token then accepts
            // only its own exact type.
            switch(followerIndex) {
                case 0: 
                    return new Field_SimpleFieldParserRuleCall_0(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new Field_CompositeFieldParserRuleCall_1(lastRuleCallOrigin,this,1,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Only objects whose exact eClass is one of the two field types pass; subclasses are
            // rejected.
            if (getEObject().eClass() != grammarAccess.getCompositeFieldRule().getType().getClassifier()				
                && getEObject().eClass() != grammarAccess.getSimpleFieldRule().getType().getClassifier())				
                return null;			
            return eObjectConsumer;
        }
    }

    /**
     * Unassigned call to SimpleField; the field object itself is written, with no parent feature
     * consumed.
     */
    protected class Field_SimpleFieldParserRuleCall_0 extends RuleCallToken {

        public Field_SimpleFieldParserRuleCall_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public RuleCall getGrammarElement() {
            return grammarAccess.getFieldAccess().getSimpleFieldParserRuleCall_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin, so the SimpleField walk returns through
            // createFollowerAfterReturn of this token.
            switch(followerIndex) {
                case 0: 
                    return new SimpleField_Group(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Objects of any type other than exactly SimpleField are left to the other
            // alternative.
            if (getEObject().eClass() != grammarAccess.getSimpleFieldRule().getType().getClassifier())				
                return null;
            // The same consumer goes on into SimpleField_Group, so this guard stops the walk from
            // entering that group again for the same consumer.
            if (checkForRecursion(SimpleField_Group.class, eObjectConsumer))
                return null;
            return eObjectConsumer;
        }
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            // The call is the whole alternative, so the return is passed straight on to whoever
            // called Field.
            return this.lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCallOrigin, elementIndex, followerIndex, newConsumer);
        }
    }

    /**
     * SimpleField is written as name, Colon and a value from one of two terminal rules; the walk
     * starts at the value alternatives.
     */
    protected class SimpleField_Group extends GroupToken {

        public SimpleField_Group(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getSimpleFieldAccess().getGroup();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The value alternatives are the group's last element and its only entry point.
            switch(followerIndex) {
                case 0: 
                    return new SimpleField_Alternatives_2(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Exact eClass match on the SimpleField type.
            if (getEObject().eClass() != grammarAccess.getSimpleFieldRule().getType().getClassifier())				
                return null;			
            return eObjectConsumer;
        }
    }

    /**
     * Choice of terminal for the value feature: both branches consume the same feature and differ
     * only in the terminal rule they check it against.
     */
    protected class SimpleField_Alternatives_2 extends AlternativesToken {

        public SimpleField_Alternatives_2(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Alternatives getGrammarElement() {
            return grammarAccess.getSimpleFieldAccess().getAlternatives_2();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Index 0 checks the value against the Value terminal, index 1 against STRING; a value
            // accepted by only one of them leaves one working branch, and a value accepted by
            // neither makes the field unwritable.
            switch(followerIndex) {
                case 0: 
                    return new SimpleField_ValueAssignment_2_0(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new SimpleField_ValueAssignment_2_1(lastRuleCallOrigin,this,1,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Writes value with the STRING terminal rule.
     */
    protected class SimpleField_ValueAssignment_2_1 extends AssignmentToken {

        public SimpleField_ValueAssignment_2_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getSimpleFieldAccess().getValueAssignment_2_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Either branch leads back to the same Colon keyword.
            switch(followerIndex) {
                case 0: 
                    return new SimpleField_ColonKeyword_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // A SimpleField without a value fails here as well as in the other branch.
            if((value = eObjectConsumer.getConsumable("value", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("value");
            // Passes only when the STRING terminal can write the value.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getSimpleFieldAccess().getValueSTRINGTerminalRuleCall_2_1_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getSimpleFieldAccess().getValueSTRINGTerminalRuleCall_2_1_0();
                return remaining;
            }
        return null;
        }
    }

    /**
     * Writes value with the Value terminal rule; offered before the STRING branch.
     */
    protected class SimpleField_ValueAssignment_2_0 extends AssignmentToken {

        public SimpleField_ValueAssignment_2_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getSimpleFieldAccess().getValueAssignment_2_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Leads back to the Colon keyword, like the STRING branch.
            switch(followerIndex) {
                case 0: 
                    return new SimpleField_ColonKeyword_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Both branches require the value feature to be set.
            if((value = eObjectConsumer.getConsumable("value", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("value");
            // Passes only when the Value terminal can write the value.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getSimpleFieldAccess().getValueValueTerminalRuleCall_2_0_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getSimpleFieldAccess().getValueValueTerminalRuleCall_2_0_0();
                return remaining;
            }
        return null;
        }
    }

    /**
     * Colon between field name and value; fixed text.
     */
    protected class SimpleField_ColonKeyword_1 extends KeywordToken {

        public SimpleField_ColonKeyword_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getSimpleFieldAccess().getColonKeyword_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The name assignment is the only element before the colon.
            switch(followerIndex) {
                case 0: 
                    return new SimpleField_NameAssignment_0(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Field name written with the ID terminal rule; first element of SimpleField, so it ends the
     * field's walk.
     */
    protected class SimpleField_NameAssignment_0 extends AssignmentToken {

        public SimpleField_NameAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getSimpleFieldAccess().getNameAssignment_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Returns to the token that called SimpleField, passing the field consumer with name
            // removed so the caller can check that every feature was used.
            return lastRuleCallOrigin.createFollowerAfterReturn(this, followerIndex, followerIndex, eObjectConsumer);
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // A field without a name value cannot take this path.
            if((value = eObjectConsumer.getConsumable("name", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("name");
            // Names here must pass the ID terminal check, unlike node and diagram names, which use
            // the Value terminal.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getSimpleFieldAccess().getNameIDTerminalRuleCall_0_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getSimpleFieldAccess().getNameIDTerminalRuleCall_0_0();
                return remaining;
            }
        return null;
        }
    }

    /**
     * Unassigned call to CompositeField, the second Field alternative.
     */
    protected class Field_CompositeFieldParserRuleCall_1 extends RuleCallToken {

        public Field_CompositeFieldParserRuleCall_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public RuleCall getGrammarElement() {
            return grammarAccess.getFieldAccess().getCompositeFieldParserRuleCall_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin for the CompositeField walk.
            switch(followerIndex) {
                case 0: 
                    return new CompositeField_Group(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Only objects of exactly the CompositeField type take this branch.
            if (getEObject().eClass() != grammarAccess.getCompositeFieldRule().getType().getClassifier())				
                return null;
            // Stops the walk from entering CompositeField_Group again for the same consumer.
            if (checkForRecursion(CompositeField_Group.class, eObjectConsumer))
                return null;
            return eObjectConsumer;
        }
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            // The call is the whole alternative, so the return goes straight on to the caller of
            // Field.
            return this.lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCallOrigin, elementIndex, followerIndex, newConsumer);
        }
    }

    /**
     * CompositeField is written as name, Colon, LeftCurlyBracket, a CompositeObject value and
     * RightCurlyBracket.
     */
    protected class CompositeField_Group extends GroupToken {

        public CompositeField_Group(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getCompositeFieldAccess().getGroup();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The closing RightCurlyBracket is the last element and the only entry.
            switch(followerIndex) {
                case 0: 
                    return new CompositeField_RightCurlyBracketKeyword_4(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Exact eClass match on the CompositeField type.
            if (getEObject().eClass() != grammarAccess.getCompositeFieldRule().getType().getClassifier())				
                return null;			
            return eObjectConsumer;
        }
    }

    /**
     * Closing bracket around the nested object; fixed text.
     */
    protected class CompositeField_RightCurlyBracketKeyword_4 extends KeywordToken {

        public CompositeField_RightCurlyBracketKeyword_4(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getCompositeFieldAccess().getRightCurlyBracketKeyword_4();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The value assignment is not optional: the only way left from the bracket goes
            // through it.
            switch(followerIndex) {
                case 0: 
                    return new CompositeField_ValueAssignment_3(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Assigns the field's value by calling the CompositeObject rule; value and consumed set in
     * tryConsume are read again in createFollowerAfterReturn.
     */
    protected class CompositeField_ValueAssignment_3 extends AssignmentToken {

        public CompositeField_ValueAssignment_3(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getCompositeFieldAccess().getValueAssignment_3();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin, so the nested object's walk comes back into
            // createFollowerAfterReturn below.
            switch(followerIndex) {
                case 0: 
                    return new CompositeObject_Group(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // A CompositeField whose value is not set cannot be written, since no path skips this
            // token.
            if((value = eObjectConsumer.getConsumable("value", true)) == null)
                return null;
            // Field consumer minus value, kept in consumed to resume the field after the nested
            // object.
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("value");
            if(value instanceof EObject) {
                // Only an EObject that is an instance of the CompositeObject type is accepted; its
                // own consumer drives the nested walk.
                IEObjectConsumer consumer = createEObjectConsumer((EObject)value);
                if(consumer.isInstanceOf(grammarAccess.getCompositeObjectRule().getType().getClassifier())) {
                    type = AssignmentType.PARSER_RULE_CALL;
                    element = grammarAccess.getCompositeFieldAccess().getValueCompositeObjectParserRuleCall_3_0();
                    consumed = remaining;
                    return consumer;
                }
            }
            return null;
        }
        /**
         * Rejects the return when the nested object came back with features left unconsumed.
         */
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            if (value == newConsumer.getEObject() && !newConsumer.isConsumed())
                return null;
            switch (followerIndex) {
                case 0: 
                    // Resumes the field at the opening bracket, using the saved field consumer.
                    return new CompositeField_LeftCurlyBracketKeyword_2(this.lastRuleCallOrigin,lastRuleCallOrigin,elementIndex,consumed);
                default:
                    return null;
            }
        }

    }

    /**
     * Opening bracket before the nested object; fixed text.
     */
    protected class CompositeField_LeftCurlyBracketKeyword_2 extends KeywordToken {

        public CompositeField_LeftCurlyBracketKeyword_2(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getCompositeFieldAccess().getLeftCurlyBracketKeyword_2();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The Colon keyword comes before the bracket.
            switch(followerIndex) {
                case 0: 
                    return new CompositeField_ColonKeyword_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Colon between field name and the nested object; fixed text.
     */
    protected class CompositeField_ColonKeyword_1 extends KeywordToken {

        public CompositeField_ColonKeyword_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getCompositeFieldAccess().getColonKeyword_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The name assignment is the only predecessor.
            switch(followerIndex) {
                case 0: 
                    return new CompositeField_NameAssignment_0(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Field name written with the ID terminal rule; first element of CompositeField, so it ends
     * the field's walk.
     */
    protected class CompositeField_NameAssignment_0 extends AssignmentToken {

        public CompositeField_NameAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getCompositeFieldAccess().getNameAssignment_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Returns to the caller of CompositeField with the name removed from the field
            // consumer.
            return lastRuleCallOrigin.createFollowerAfterReturn(this, followerIndex, followerIndex, eObjectConsumer);
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Without a name value this path fails.
            if((value = eObjectConsumer.getConsumable("name", true)) == null)
                return null;
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("name");
            // The name must pass the ID terminal check.
            if(valueSerializer.isValid(remaining.getEObject(), grammarAccess.getCompositeFieldAccess().getNameIDTerminalRuleCall_0_0(), value, null)) {
                type = AssignmentType.TERMINAL_RULE_CALL;
                element = grammarAccess.getCompositeFieldAccess().getNameIDTerminalRuleCall_0_0();
                return remaining;
            }
        return null;
        }
    }

    /**
     * CompositeObject is written as its creating action, an optional first field, then any number
     * of Comma-and-field groups. Example with fields [a, b, c]: Group_2 takes c, the comma goes
     * back into Group_2 for b, the next comma goes to FieldsAssignment_1 for a, and the action
     * then finds every field consumed.
     */
    protected class CompositeObject_Group extends GroupToken {

        public CompositeObject_Group(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getCompositeObjectAccess().getGroup();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Three ways in from the end: index 0 for a trailing comma group, index 1 for a single
            // field, index 2 straight to the action for an object with no fields, where the
            // action's isConsumed check succeeds only if fields is empty.
            switch(followerIndex) {
                case 0: 
                    return new CompositeObject_Group_2(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new CompositeObject_FieldsAssignment_1(lastRuleCallOrigin,this,1,eObjectConsumer);
                case 2: 
                    return new CompositeObject_CompositeObjectAction_0(lastRuleCallOrigin,this,2,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Exact eClass match on the type created by CompositeObjectAction_0.
            if (getEObject().eClass() != grammarAccess.getCompositeObjectAccess().getCompositeObjectAction_0().getType().getClassifier())				
                return null;			
            return eObjectConsumer;
        }
    }

    /**
     * Adds the first field without a leading comma, by calling the Field rule.
     */
    protected class CompositeObject_FieldsAssignment_1 extends AssignmentToken {

        public CompositeObject_FieldsAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getCompositeObjectAccess().getFieldsAssignment_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin, so the Field walk comes back into createFollowerAfterReturn
            // below.
            switch(followerIndex) {
                case 0: 
                    return new Field_Alternatives(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Null once no fields value remains, which rejects this step.
            if((value = eObjectConsumer.getConsumable("fields", false)) == null)
                return null;
            // Object consumer minus one fields value, saved in consumed for resuming after the
            // field is written.
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("fields");
            if(value instanceof EObject) {
                IEObjectConsumer consumer = createEObjectConsumer((EObject)value);
                // Only an EObject that is an instance of the Field rule type is accepted;
                // Field_Alternatives then narrows it to one of the two field types.
                if(consumer.isInstanceOf(grammarAccess.getFieldRule().getType().getClassifier())) {
                    type = AssignmentType.PARSER_RULE_CALL;
                    element = grammarAccess.getCompositeObjectAccess().getFieldsFieldParserRuleCall_1_0();
                    consumed = remaining;
                    return consumer;
                }
            }
            return null;
        }
        /**
         * Rejects the return when the field object came back with features left unconsumed.
         */
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            if (value == newConsumer.getEObject() && !newConsumer.isConsumed())
                return null;
            switch (followerIndex) {
                case 0: 
                    // Nothing but the action precedes the first field, so the walk resumes at
                    // CompositeObject_CompositeObjectAction_0 with the saved object consumer.
                    return new CompositeObject_CompositeObjectAction_0(this.lastRuleCallOrigin,lastRuleCallOrigin,elementIndex,consumed);
                default:
                    return null;
            }
        }

    }

    /**
     * First element of CompositeObject, where the object is created; writes no text and ends the
     * rule's walk.
     */
    protected class CompositeObject_CompositeObjectAction_0 extends ActionToken {

        public CompositeObject_CompositeObjectAction_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Action getGrammarElement() {
            return grammarAccess.getCompositeObjectAccess().getCompositeObjectAction_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Hands control back to the caller, the assignment that holds this object, with the
            // object's consumer.
            return lastRuleCallOrigin.createFollowerAfterReturn(this, followerIndex, followerIndex, eObjectConsumer);
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Every field of the object must have been consumed by the time the walk reaches the
            // start; for [a, b, c], reaching here after only c and b fails, leaving the
            // FieldsAssignment_1 route for a.
            if(! eObjectConsumer.isConsumed())
                return null;
            return eObjectConsumer;
        }
    }

    /**
     * Repeated group of Comma keyword and one more field; each pass writes one field, taking list
     * values from the end.
     */
    protected class CompositeObject_Group_2 extends GroupToken {

        public CompositeObject_Group_2(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Group getGrammarElement() {
            return grammarAccess.getCompositeObjectAccess().getGroup_2();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // The assignment is the group's last element, so it is handled before the comma in
            // walk order.
            switch(followerIndex) {
                case 0: 
                    return new CompositeObject_FieldsAssignment_2_1(lastRuleCallOrigin,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

    /**
     * Adds one field after a comma, by calling the Field rule.
     */
    protected class CompositeObject_FieldsAssignment_2_1 extends AssignmentToken {

        public CompositeObject_FieldsAssignment_2_1(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Assignment getGrammarElement() {
            return grammarAccess.getCompositeObjectAccess().getFieldsAssignment_2_1();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // this is the origin, so the Field walk returns through createFollowerAfterReturn
            // below.
            switch(followerIndex) {
                case 0: 
                    return new Field_Alternatives(this,this,0,eObjectConsumer);
                default:
                    return null;
            }
        }

        @Override
        public IEObjectConsumer tryConsume() {
            // Null once no fields value remains, which rejects another pass through the group.
            if((value = eObjectConsumer.getConsumable("fields", false)) == null)
                return null;
            // Object consumer minus one fields value, kept in consumed for the comma that comes
            // next in walk order.
            IEObjectConsumer remaining = eObjectConsumer.cloneAndConsume("fields");
            if(value instanceof EObject) {
                IEObjectConsumer consumer = createEObjectConsumer((EObject)value);
                // Only an instance of the Field rule type is accepted; other values return null.
                if(consumer.isInstanceOf(grammarAccess.getFieldRule().getType().getClassifier())) {
                    type = AssignmentType.PARSER_RULE_CALL;
                    element = grammarAccess.getCompositeObjectAccess().getFieldsFieldParserRuleCall_2_1_0();
                    consumed = remaining;
                    return consumer;
                }
            }
            return null;
        }
        /**
         * Rejects the return when the field object still has unconsumed features.
         */
        @Override
        public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCallOrigin, int elementIndex, int followerIndex, IEObjectConsumer newConsumer) {
            if (value == newConsumer.getEObject() && !newConsumer.isConsumed())
                return null;
            switch (followerIndex) {
                case 0: 
                    // Resumes at the comma before this field, with the saved object consumer.
                    return new CompositeObject_CommaKeyword_2_0(this.lastRuleCallOrigin,lastRuleCallOrigin,elementIndex,consumed);
                default:
                    return null;
            }
        }

    }

    /**
     * Comma that opens each further field; fixed text.
     */
    protected class CompositeObject_CommaKeyword_2_0 extends KeywordToken {

        public CompositeObject_CommaKeyword_2_0(AbstractToken lastRuleCallOrigin, AbstractToken usageDelegate, int followerIndex, IEObjectConsumer eObjectConsumer) {
            super(lastRuleCallOrigin, usageDelegate, followerIndex, eObjectConsumer);
        }

        @Override
        public Keyword getGrammarElement() {
            return grammarAccess.getCompositeObjectAccess().getCommaKeyword_2_0();
        }

        @Override
        public AbstractToken createFollower(int followerIndex, IEObjectConsumer eObjectConsumer) {
            // Before a comma there may be another comma group (index 0), the single first field
            // (index 1), or nothing but the action (index 2), so a comma can also come straight
            // after the start of the object; the action accepts that only when no fields remain.
            switch(followerIndex) {
                case 0: 
                    return new CompositeObject_Group_2(lastRuleCallOrigin,this,0,eObjectConsumer);
                case 1: 
                    return new CompositeObject_FieldsAssignment_1(lastRuleCallOrigin,this,1,eObjectConsumer);
                case 2: 
                    return new CompositeObject_CompositeObjectAction_0(lastRuleCallOrigin,this,2,eObjectConsumer);
                default:
                    return null;
            }
        }
    }

}
